package com.github.jalrovia.tensura.registry.skill;

/**
 * Holds no members, and the private constructor keeps it from being instantiated.
 */
public final class CommonSkills {
    private CommonSkills() {
    }
}

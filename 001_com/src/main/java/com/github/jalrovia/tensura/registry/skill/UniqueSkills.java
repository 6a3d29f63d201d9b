/*
 * Empty holder with a private constructor, so no instance exists.
 */
package com.github.jalrovia.tensura.registry.skill;

public final class UniqueSkills {
    private UniqueSkills() {
    }
}

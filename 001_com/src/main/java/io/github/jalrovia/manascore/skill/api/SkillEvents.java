package io.github.jalrovia.manascore.skill.api;

public interface SkillEvents {
}

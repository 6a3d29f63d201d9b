package com.github.jalrovia.manascore.api.skills.capability;

public interface SkillStorage {
}

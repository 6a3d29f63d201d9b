package com.github.jalrovia.manascore.api.skills;

public final class SkillAPI {
}

package com.github.jalrovia.manascore.api.skills;

public class ManasSkillInstance {
    public ManasSkillInstance(ManasSkill skill) {
    }
}

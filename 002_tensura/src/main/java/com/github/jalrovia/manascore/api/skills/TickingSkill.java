package com.github.jalrovia.manascore.api.skills;

public class TickingSkill {
    public TickingSkill(ManasSkill skill) {
    }
}

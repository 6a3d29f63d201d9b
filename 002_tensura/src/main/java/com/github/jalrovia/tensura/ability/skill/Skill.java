package com.github.jalrovia.tensura.ability.skill;

import com.github.jalrovia.tensura.ability.TensuraSkill;

public class Skill extends TensuraSkill {
    public Skill(SkillType type) {
    }

    public enum SkillType {
    }
}

package com.github.jalrovia.tensura.ability.skill.unique;

import com.github.jalrovia.tensura.ability.skill.Skill;

public class DegenerateSkill extends Skill {
    public DegenerateSkill() {
        super(SkillType.UNIQUE);
    }
}

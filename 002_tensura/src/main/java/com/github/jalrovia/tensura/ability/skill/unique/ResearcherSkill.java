package com.github.jalrovia.tensura.ability.skill.unique;

import com.github.jalrovia.tensura.ability.skill.Skill;

public class ResearcherSkill extends Skill {
    public ResearcherSkill() {
        super(SkillType.UNIQUE);
    }
}

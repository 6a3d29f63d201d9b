package com.github.jalrovia.tensura.ability.skill.extra;

import com.github.jalrovia.tensura.ability.skill.Skill;

/**
 * An extra skill, shown in green, whose behaviour is wholly that of TensuraSkill's defaults.
 */
public class FlameManipulationSkill extends Skill {
    public FlameManipulationSkill() {
        super(SkillType.EXTRA);
    }
}

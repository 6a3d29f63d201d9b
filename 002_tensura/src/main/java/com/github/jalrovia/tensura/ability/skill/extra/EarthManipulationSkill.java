package com.github.jalrovia.tensura.ability.skill.extra;

import com.github.jalrovia.tensura.ability.skill.Skill;

/**
 * An extra skill adding nothing to Skill; its costs and obtaining EP stay at zero.
 */
public class EarthManipulationSkill extends Skill {
    public EarthManipulationSkill() {
        super(SkillType.EXTRA);
    }
}

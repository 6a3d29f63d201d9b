/*
 * Extra-type skill that hands its type to Skill and overrides nothing.
 */
package com.github.jalrovia.tensura.ability.skill.extra;

import com.github.jalrovia.tensura.ability.skill.Skill;

public class WaterManipulationSkill extends Skill {
    public WaterManipulationSkill() {
        super(SkillType.EXTRA);
    }
}

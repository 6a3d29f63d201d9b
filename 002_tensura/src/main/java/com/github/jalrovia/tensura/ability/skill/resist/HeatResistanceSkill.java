/*
 * Resistance-type skill that hands its type to Skill, overriding nothing.
 */
package com.github.jalrovia.tensura.ability.skill.resist;

import com.github.jalrovia.tensura.ability.skill.Skill;

public class HeatResistanceSkill extends Skill {
    public HeatResistanceSkill() {
        super(SkillType.RESISTANCE);
    }
}

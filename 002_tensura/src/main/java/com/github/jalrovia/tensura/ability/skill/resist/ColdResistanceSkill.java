/*
 * Resistance-type skill that hands its type to Skill, overriding nothing.
 */
package com.github.jalrovia.tensura.ability.skill.resist;

import com.github.jalrovia.tensura.ability.skill.Skill;

public class ColdResistanceSkill extends Skill {
    public ColdResistanceSkill() {
        super(SkillType.RESISTANCE);
    }
}

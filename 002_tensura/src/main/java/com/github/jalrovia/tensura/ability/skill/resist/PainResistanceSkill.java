/*
 * Resistance-type skill that hands its type to Skill, overriding nothing.
 */
package com.github.jalrovia.tensura.ability.skill.resist;

import com.github.jalrovia.tensura.ability.skill.Skill;

public class PainResistanceSkill extends Skill {
    public PainResistanceSkill() {
        super(SkillType.RESISTANCE);
    }
}

/*
 * Resistance-type skill that hands its type to Skill and overrides nothing.
 */
package com.github.jalrovia.tensura.ability.skill.resist;

import com.github.jalrovia.tensura.ability.skill.Skill;

public class WaterAttackNullificationSkill extends Skill {
    public WaterAttackNullificationSkill() {
        super(SkillType.RESISTANCE);
    }
}

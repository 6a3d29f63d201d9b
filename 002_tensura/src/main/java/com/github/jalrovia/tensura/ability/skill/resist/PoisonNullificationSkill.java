/*
 * Resistance-type skill that hands its type to Skill and overrides nothing.
 */
package com.github.jalrovia.tensura.ability.skill.resist;

import com.github.jalrovia.tensura.ability.skill.Skill;

public class PoisonNullificationSkill extends Skill {
    public PoisonNullificationSkill() {
        super(SkillType.RESISTANCE);
    }
}

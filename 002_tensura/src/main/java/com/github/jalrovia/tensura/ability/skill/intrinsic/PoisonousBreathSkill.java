/*
 * Intrinsic-type skill that hands its type to Skill, overriding nothing.
 */
package com.github.jalrovia.tensura.ability.skill.intrinsic;

import com.github.jalrovia.tensura.ability.skill.Skill;

public class PoisonousBreathSkill extends Skill {
    public PoisonousBreathSkill() {
        super(SkillType.INTRINSIC);
    }
}

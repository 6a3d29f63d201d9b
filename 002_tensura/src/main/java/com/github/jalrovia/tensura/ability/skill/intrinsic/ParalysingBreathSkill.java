/*
 * Intrinsic-type skill that hands its type to Skill, overriding nothing.
 */
package com.github.jalrovia.tensura.ability.skill.intrinsic;

import com.github.jalrovia.tensura.ability.skill.Skill;

public class ParalysingBreathSkill extends Skill {
    public ParalysingBreathSkill() {
        super(SkillType.INTRINSIC);
    }
}

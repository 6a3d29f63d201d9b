/*
 * Intrinsic-type skill that hands its type to Skill and overrides nothing.
 */
package com.github.jalrovia.tensura.ability.skill.intrinsic;

import com.github.jalrovia.tensura.ability.skill.Skill;

public class BeastTransformationSkill extends Skill {
    public BeastTransformationSkill() {
        super(SkillType.INTRINSIC);
    }
}

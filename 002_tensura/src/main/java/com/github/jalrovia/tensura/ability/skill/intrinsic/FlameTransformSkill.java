/*
 * Intrinsic-type skill that hands its type to Skill, overriding nothing.
 */
package com.github.jalrovia.tensura.ability.skill.intrinsic;

import com.github.jalrovia.tensura.ability.skill.Skill;

public class FlameTransformSkill extends Skill {
    public FlameTransformSkill() {
        super(SkillType.INTRINSIC);
    }
}

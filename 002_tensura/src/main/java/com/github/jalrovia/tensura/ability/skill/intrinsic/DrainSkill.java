/*
 * Intrinsic-type skill handing its type to Skill, overriding nothing.
 */
package com.github.jalrovia.tensura.ability.skill.intrinsic;

import com.github.jalrovia.tensura.ability.skill.Skill;

public class DrainSkill extends Skill {
    public DrainSkill() {
        super(SkillType.INTRINSIC);
    }
}

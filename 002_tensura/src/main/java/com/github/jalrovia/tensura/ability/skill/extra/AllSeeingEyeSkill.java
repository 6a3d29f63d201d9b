/*
 * An extra skill, its name shown in green, that overrides nothing it inherits.
 */
package com.github.jalrovia.tensura.ability.skill.extra;

import com.github.jalrovia.tensura.ability.skill.Skill;

public class AllSeeingEyeSkill extends Skill {
    public AllSeeingEyeSkill() {
        super(SkillType.EXTRA);
    }
}

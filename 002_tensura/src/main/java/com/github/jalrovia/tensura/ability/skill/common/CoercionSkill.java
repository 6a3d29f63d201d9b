/*
 * A common skill, its name shown in white, that overrides nothing it inherits.
 */
package com.github.jalrovia.tensura.ability.skill.common;

import com.github.jalrovia.tensura.ability.skill.Skill;

public class CoercionSkill extends Skill {
    public CoercionSkill() {
        super(SkillType.COMMON);
    }
}

/*
 * A common skill, shown in white, with all inherited methods left unchanged.
 */
package com.github.jalrovia.tensura.ability.skill.common;

import com.github.jalrovia.tensura.ability.skill.Skill;

public class PoisonSkill extends Skill {
    public PoisonSkill() {
        super(SkillType.COMMON);
    }
}

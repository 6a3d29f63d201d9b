/*
 * A common skill whose name is white and whose hooks are all inherited.
 */
package com.github.jalrovia.tensura.ability.skill.common;

import com.github.jalrovia.tensura.ability.skill.Skill;

public class StrengthSkill extends Skill {
    public StrengthSkill() {
        super(SkillType.COMMON);
    }
}

/*
 * A common skill with no behaviour of its own beyond Skill's defaults.
 */
package com.github.jalrovia.tensura.ability.skill.common;

import com.github.jalrovia.tensura.ability.skill.Skill;

public class TelepathySkill extends Skill {
    public TelepathySkill() {
        super(SkillType.COMMON);
    }
}

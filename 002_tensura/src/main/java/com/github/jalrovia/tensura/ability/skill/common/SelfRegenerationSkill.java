/*
 * A common skill keeping every default: a single mode, zero costs, and it can be slotted.
 */
package com.github.jalrovia.tensura.ability.skill.common;

import com.github.jalrovia.tensura.ability.skill.Skill;

public class SelfRegenerationSkill extends Skill {
    public SelfRegenerationSkill() {
        super(SkillType.COMMON);
    }
}

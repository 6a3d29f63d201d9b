/*
 * A common skill with no overrides, so it needs no EP to acquire and costs nothing.
 */
package com.github.jalrovia.tensura.ability.skill.common;

import com.github.jalrovia.tensura.ability.skill.Skill;

public class RangedBarrierSkill extends Skill {
    public RangedBarrierSkill() {
        super(SkillType.COMMON);
    }
}

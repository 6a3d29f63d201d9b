/*
 * A common skill with no overrides: no magicule or aura cost, a single mode, default hooks.
 */
package com.github.jalrovia.tensura.ability.skill.common;

import com.github.jalrovia.tensura.ability.skill.Skill;

public class GravityFlightSkill extends Skill {
    public GravityFlightSkill() {
        super(SkillType.COMMON);
    }
}

package com.github.jalrovia.tensura.ability.skill.extra;

import com.github.jalrovia.tensura.ability.skill.Skill;

/**
 * An extra skill with no overrides: no magicule or aura cost, a single mode, default hooks.
 */
public class DangerSenseSkill extends Skill {
    public DangerSenseSkill() {
        super(SkillType.EXTRA);
    }
}

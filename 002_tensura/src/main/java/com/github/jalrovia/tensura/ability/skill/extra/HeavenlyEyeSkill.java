package com.github.jalrovia.tensura.ability.skill.extra;

import com.github.jalrovia.tensura.ability.skill.Skill;

/**
 * An extra skill keeping every default: a single mode, zero costs, and it can be slotted.
 */
public class HeavenlyEyeSkill extends Skill {
    public HeavenlyEyeSkill() {
        super(SkillType.EXTRA);
    }
}

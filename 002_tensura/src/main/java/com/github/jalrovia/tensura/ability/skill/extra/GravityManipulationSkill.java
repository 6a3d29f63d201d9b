package com.github.jalrovia.tensura.ability.skill.extra;

import com.github.jalrovia.tensura.ability.skill.Skill;

/**
 * An extra skill with no overrides, so it needs no EP to acquire and costs nothing.
 */
public class GravityManipulationSkill extends Skill {
    public GravityManipulationSkill() {
        super(SkillType.EXTRA);
    }
}

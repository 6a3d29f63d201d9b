package com.github.jalrovia.tensura.ability.skill.extra;

import com.github.jalrovia.tensura.ability.skill.Skill;

/**
 * An extra skill with no hooks of its own, so the inherited defaults apply.
 */
public class BodyDoubleSkill extends Skill {
    public BodyDoubleSkill() {
        super(SkillType.EXTRA);
    }
}

/*
 * Declares a unique-type skill that adds nothing to the base Skill.
 */
package com.github.jalrovia.tensura.ability.skill.unique;

import com.github.jalrovia.tensura.ability.skill.Skill;

public class MathematicianSkill extends Skill {
    public MathematicianSkill() {
        super(SkillType.UNIQUE);
    }
}

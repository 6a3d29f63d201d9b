/*
 * Unique-type skill handing its type to Skill, overriding nothing.
 */
package com.github.jalrovia.tensura.ability.skill.unique;

import com.github.jalrovia.tensura.ability.skill.Skill;

public class ChosenOneSkill extends Skill {
    public ChosenOneSkill() {
        super(SkillType.UNIQUE);
    }
}

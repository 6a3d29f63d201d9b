/*
 * Unique-type skill that hands its type to Skill, overriding nothing.
 */
package com.github.jalrovia.tensura.ability.skill.unique;

import com.github.jalrovia.tensura.ability.skill.Skill;

public class AbsoluteSeveranceSkill extends Skill {
    public AbsoluteSeveranceSkill() {
        super(SkillType.UNIQUE);
    }
}

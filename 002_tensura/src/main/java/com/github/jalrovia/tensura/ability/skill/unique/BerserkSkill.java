/*
 * Unique-type skill handing its type to Skill, overriding nothing.
 */
package com.github.jalrovia.tensura.ability.skill.unique;

import com.github.jalrovia.tensura.ability.skill.Skill;

public class BerserkSkill extends Skill {
    public BerserkSkill() {
        super(SkillType.UNIQUE);
    }
}

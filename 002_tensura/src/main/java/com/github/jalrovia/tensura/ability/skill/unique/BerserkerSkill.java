/*
 * Unique-type skill handing its type to Skill, overriding nothing.
 */
package com.github.jalrovia.tensura.ability.skill.unique;

import com.github.jalrovia.tensura.ability.skill.Skill;

public class BerserkerSkill extends Skill {
    public BerserkerSkill() {
        super(SkillType.UNIQUE);
    }
}

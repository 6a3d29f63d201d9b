/*
 * Declares a unique-type skill that adds nothing to the base Skill.
 */
package com.github.jalrovia.tensura.ability.skill.unique;

import com.github.jalrovia.tensura.ability.skill.Skill;

public class MartialMasterSkill extends Skill {
    public MartialMasterSkill() {
        super(SkillType.UNIQUE);
    }
}

/*
 * Declares a unique-type skill with no behaviour beyond the base Skill.
 */
package com.github.jalrovia.tensura.ability.skill.unique;

import com.github.jalrovia.tensura.ability.skill.Skill;

public class VillainSkill extends Skill {
    public VillainSkill() {
        super(SkillType.UNIQUE);
    }
}

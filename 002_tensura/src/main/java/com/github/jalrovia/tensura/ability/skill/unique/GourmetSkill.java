/*
 * Declares a unique-type skill with no behaviour beyond the base Skill.
 */
package com.github.jalrovia.tensura.ability.skill.unique;

import com.github.jalrovia.tensura.ability.skill.Skill;

public class GourmetSkill extends Skill {
    public GourmetSkill() {
        super(SkillType.UNIQUE);
    }
}

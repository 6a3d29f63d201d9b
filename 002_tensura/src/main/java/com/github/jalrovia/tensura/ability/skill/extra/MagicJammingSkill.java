/*
 * Extra-type skill that hands its type to Skill and overrides nothing.
 */
package com.github.jalrovia.tensura.ability.skill.extra;

import com.github.jalrovia.tensura.ability.skill.Skill;

public class MagicJammingSkill extends Skill {
    public MagicJammingSkill() {
        super(SkillType.EXTRA);
    }
}

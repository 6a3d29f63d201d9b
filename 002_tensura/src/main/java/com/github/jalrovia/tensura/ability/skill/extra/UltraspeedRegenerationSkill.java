/*
 * Extra-type skill that hands its type to Skill and overrides nothing else.
 */
package com.github.jalrovia.tensura.ability.skill.extra;

import com.github.jalrovia.tensura.ability.skill.Skill;

public class UltraspeedRegenerationSkill extends Skill {
    public UltraspeedRegenerationSkill() {
        super(SkillType.EXTRA);
    }
}

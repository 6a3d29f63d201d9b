/*
 * Extra-type skill that hands its type to Skill and overrides nothing.
 */
package com.github.jalrovia.tensura.ability.skill.extra;

import com.github.jalrovia.tensura.ability.skill.Skill;

public class SenseSoundwaveSkill extends Skill {
    public SenseSoundwaveSkill() {
        super(SkillType.EXTRA);
    }
}

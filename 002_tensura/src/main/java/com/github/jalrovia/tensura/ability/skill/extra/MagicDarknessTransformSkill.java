/*
 * Extra-type skill that hands its type to Skill and overrides nothing else.
 */
package com.github.jalrovia.tensura.ability.skill.extra;

import com.github.jalrovia.tensura.ability.skill.Skill;

public class MagicDarknessTransformSkill extends Skill {
    public MagicDarknessTransformSkill() {
        super(SkillType.EXTRA);
    }
}

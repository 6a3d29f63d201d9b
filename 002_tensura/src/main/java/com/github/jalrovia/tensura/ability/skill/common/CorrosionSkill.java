/*
 * A common skill with no hooks of its own, so every inherited default applies.
 */
package com.github.jalrovia.tensura.ability.skill.common;

import com.github.jalrovia.tensura.ability.skill.Skill;

public class CorrosionSkill extends Skill {
    public CorrosionSkill() {
        super(SkillType.COMMON);
    }
}

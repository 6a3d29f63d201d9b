/*
 * A common skill adding nothing to Skill; its costs and obtaining EP stay at zero.
 */
package com.github.jalrovia.tensura.ability.skill.common;

import com.github.jalrovia.tensura.ability.skill.Skill;

public class HydraulicPropulsionSkill extends Skill {
    public HydraulicPropulsionSkill() {
        super(SkillType.COMMON);
    }
}

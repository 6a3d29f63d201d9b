/*
 * A common skill whose behaviour is entirely that of its TensuraSkill defaults.
 */
package com.github.jalrovia.tensura.ability.skill.common;

import com.github.jalrovia.tensura.ability.skill.Skill;

public class ParalysisSkill extends Skill {
    public ParalysisSkill() {
        super(SkillType.COMMON);
    }
}

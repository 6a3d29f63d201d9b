package com.github.jalrovia.tensura.ability.skill.unique;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.skill.Skill;

import net.minecraft.world.entity.LivingEntity;

/**
 * Unique skill whose only behaviour here is that it may be toggled.
 */
public class AntiSkill extends Skill {
    public AntiSkill() {
        super(SkillType.UNIQUE);
    }

    /**
     * Other code checks whether this skill is toggled on, so a learnt one can be.
     */
    @Override
    public boolean canBeToggled(ManasSkillInstance instance, LivingEntity entity) {
        return instance.getMastery() >= 0;
    }
}

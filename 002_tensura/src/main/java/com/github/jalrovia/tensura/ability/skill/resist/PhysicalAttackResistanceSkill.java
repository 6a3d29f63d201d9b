package com.github.jalrovia.tensura.ability.skill.resist;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.skill.Skill;

import net.minecraft.world.entity.LivingEntity;

/**
 * Resistance skill whose only behaviour here is that it may be toggled.
 */
public class PhysicalAttackResistanceSkill extends Skill {
    public PhysicalAttackResistanceSkill() {
        super(SkillType.RESISTANCE);
    }

    /**
     * Other code checks whether this skill is toggled on, so a learnt one can be.
     */
    @Override
    public boolean canBeToggled(ManasSkillInstance instance, LivingEntity entity) {
        // A mastery of zero already passes.
        return instance.getMastery() >= 0;
    }
}

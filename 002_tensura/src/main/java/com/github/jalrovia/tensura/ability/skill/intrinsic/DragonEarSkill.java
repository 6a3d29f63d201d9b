/*
 * Implements an intrinsic hearing skill with two modes. Once mastered, it can be toggled, and
 * while toggled each tick refreshes an auditory-sense effect at amplifier 1 for 200 ticks. Holding
 * the skill applies a stronger amplifier-2 effect lasting only 5 ticks, which fades soon after
 * release, and it earns mastery every 60 ticks.
 */
package com.github.jalrovia.tensura.ability.skill.intrinsic;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public class DragonEarSkill extends Skill {
    public DragonEarSkill() {
        super(SkillType.INTRINSIC);
    }

    public boolean canBeToggled(ManasSkillInstance instance, LivingEntity entity) {
        // Toggling is refused until mastery is complete, which also blocks the passive mode in
        // canTick.
        return instance.isMastered(entity);
    }

    public double magiculeCost(LivingEntity entity, ManasSkillInstance skill) {
        return (double)0.0F;
    }

    public boolean canTick(ManasSkillInstance instance, LivingEntity entity) {
        if (!instance.isMastered(entity)) {
            return false;
        } else {
            return instance.isToggled();
        }
    }

    public void onTick(ManasSkillInstance instance, LivingEntity entity) {
        entity.m_7292_(new MobEffectInstance(TensuraMobEffects.AUDITORY_SENSE.get(), 200, 1, false, false, false));
    }

    public boolean onHeld(ManasSkillInstance instance, LivingEntity livingEntity, int ticks) {
        // The magicule check still runs every 20 ticks even though magiculeCost is 0.
        if (ticks % 20 == 0 && SkillHelper.outOfMagicule(livingEntity, instance)) {
            return false;
        } else {
            if (ticks % 60 == 0 && ticks > 0) {
                this.addMasteryPoint(instance, livingEntity);
            }

            // With a 5-tick duration, the effect must be renewed each held tick and lapses within
            // 5 ticks of release.
            livingEntity.m_7292_(new MobEffectInstance(TensuraMobEffects.AUDITORY_SENSE.get(), 5, 2, false, false, false));
            return true;
        }
    }
}

/*
 * A unique skill that cleanses and heals one entity. The entity is the one targeted within 3
 * blocks when a target is found and m_6144_ is true; otherwise it is the caster. Both branches run
 * the same steps: clear severance, remove HARMFUL effects, then heal by the gap between m_21233_
 * and m_21223_, paid in magicule at a rate per point. A press succeeds if any step changed
 * something, and only then does the skill gain mastery, start its cooldown and play its sound.
 */
package com.github.jalrovia.tensura.ability.skill.unique;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.capability.effects.TensuraEffectsCapability;
import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;

import java.util.function.Predicate;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class ChefSkill extends Skill {
    public ChefSkill() {
        super(SkillType.UNIQUE);
    }

    @Override
    public double learningCost() {
        return 1000;
    }

    @Override
    public double magiculeCost(LivingEntity livingEntity, ManasSkillInstance mSkill) {
        return 100;
    }

    public void onPressed(ManasSkillInstance mSkill, LivingEntity livingEntity) {
        boolean success;
        LivingEntity entity = SkillHelper.getTargetingEntity(livingEntity, 3.0D, false);
        if (entity != null && livingEntity.m_6144_()) {
            // success starts true only when there was severance to clear. removePredicateEffect
            // sits left of || so it always runs, at a cost of 100 magicule.
            success = (TensuraEffectsCapability.getSeverance(entity) > 0.0D);
            TensuraEffectsCapability.getFrom(entity).ifPresent(cap -> cap.setSeveranceAmount(0.0D));
            Predicate<MobEffect> predicate = e -> (e.m_19483_() == MobEffectCategory.HARMFUL);
            success = (SkillHelper.removePredicateEffect(entity, predicate, magiculeCost(livingEntity, mSkill)) || success);
            // Mastery lowers the price from 60 to 40 per point. The return of
            // outOfMagiculeStillConsume is treated as unpaid magicule and divided back into
            // points. Healing 10 at rate 60 asks 600, and a return of 120 trims the heal to 8.
            int healRate = mSkill.isMastered(livingEntity) ? 40 : 60;
            float heal = entity.m_21233_() - entity.m_21223_();
            double extraHeal = SkillHelper.outOfMagiculeStillConsume(livingEntity, (int)(heal * healRate));
            if (extraHeal > 0.0D)
                heal = (float)(heal - extraHeal / healRate);
            entity.m_5634_(heal);
            success = (success || heal > 0.0F);
            if (success)
                TensuraParticleHelper.addServerParticlesAroundSelf(entity, ParticleTypes.f_123749_, 2.0D);
        } else {
            // The same sequence applied to the caster. This branch also runs when m_6144_ is true
            // but no entity was targeted.
            success = TensuraEffectsCapability.getSeverance(livingEntity) > 0.0D;
            TensuraEffectsCapability.getFrom(livingEntity).ifPresent(cap -> cap.setSeveranceAmount(0.0D));
            Predicate<MobEffect> predicate = e -> (e.m_19483_() == MobEffectCategory.HARMFUL);
            success = (SkillHelper.removePredicateEffect(livingEntity, predicate, magiculeCost(livingEntity, mSkill)) || success);
            int healRate = mSkill.isMastered(livingEntity) ? 40 : 60;
            float heal = livingEntity.m_21233_() - livingEntity.m_21223_();
            double extraHeal = SkillHelper.outOfMagiculeStillConsume(livingEntity, (int)(heal * healRate));
            if (extraHeal > 0.0D)
                heal = (float)(heal - extraHeal / healRate);
            livingEntity.m_5634_(heal);
            success = (success || heal > 0.0F);
            if (success)
                TensuraParticleHelper.addServerParticlesAroundSelf(livingEntity, ParticleTypes.f_123749_, 2.0D);
        }
        // Mastery, cooldown (3 when mastered, 5 otherwise), the m_21011_ call and the sound happen
        // only on success, so a press that changed nothing sets no cooldown.
        if (success) {
            addMasteryPoint(mSkill, livingEntity);
            mSkill.setCoolDown(mSkill.isMastered(livingEntity) ? 3 : 5);
            livingEntity.m_21011_(InteractionHand.MAIN_HAND, true);
            livingEntity.m_9236_().m_6263_(null, livingEntity
                    .m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), SoundEvents.f_11937_, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
    }
}

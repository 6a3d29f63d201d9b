/*
 * Implements a skill effect that grants attribute entries under two ids and scales only the MAD
 * entries by the amplifier through m_7048_. m_6742_ shows fire and smoke particles, keeps a
 * RAMPAGE effect on the bearer, and may pass this effect to m_21195_. m_6584_ returns true only on
 * durations divisible by 10. m_6386_ runs the parent behaviour first and then applies three
 * 12000-tick effects at amplifier 1. The split between the two ids decides which bonuses grow with
 * the level: MAD entries scale, while MAD_UNSTACK entries stay fixed.
 */
package com.github.jalrovia.tensura.effect.skill;

import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.effect.template.SkillMobEffect;
import com.github.jalrovia.tensura.registry.attribute.TensuraAttributeRegistry;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.particle.TensuraParticles;

import java.util.UUID;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.ForgeMod;

public class MadOgreEffect extends SkillMobEffect {
    /**
     * Id for the three entries whose value m_7048_ multiplies by amplifier + 1.
     */
    protected static final String MAD = "2d4287de-7e57-11ee-b962-0242ac120002";
    /**
     * Id for the five entries that m_7048_ leaves unscaled, whatever the amplifier.
     */
    protected static final String MAD_UNSTACK = "a1086d70-cab4-41d0-bfbe-f37e4dc3c518";

    public MadOgreEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
        this.m_19472_(Attributes.f_22284_, "2d4287de-7e57-11ee-b962-0242ac120002", 20.0D, AttributeModifier.Operation.ADDITION);
        this.m_19472_(Attributes.f_22281_, "2d4287de-7e57-11ee-b962-0242ac120002", 45.0D, AttributeModifier.Operation.ADDITION);
        this.m_19472_(Attributes.f_22278_, "2d4287de-7e57-11ee-b962-0242ac120002", 0.4D, AttributeModifier.Operation.ADDITION);
        // From this entry on, the MAD_UNSTACK id is used, so this entry and the ATTACK_RANGE,
        // REACH_DISTANCE, STEP_HEIGHT_ADDITION and SIZE entries do not grow with the amplifier.
        this.m_19472_(Attributes.f_22279_, "a1086d70-cab4-41d0-bfbe-f37e4dc3c518", 0.04D, AttributeModifier.Operation.ADDITION);
        this.m_19472_((Attribute) ForgeMod.ATTACK_RANGE.get(), "a1086d70-cab4-41d0-bfbe-f37e4dc3c518", 2.0D, AttributeModifier.Operation.ADDITION);
        this.m_19472_((Attribute) ForgeMod.REACH_DISTANCE.get(), "a1086d70-cab4-41d0-bfbe-f37e4dc3c518", 2.0D, AttributeModifier.Operation.ADDITION);
        this.m_19472_((Attribute) ForgeMod.STEP_HEIGHT_ADDITION.get(), "a1086d70-cab4-41d0-bfbe-f37e4dc3c518", 1.0D, AttributeModifier.Operation.ADDITION);
        // SIZE uses MULTIPLY_TOTAL with 1.0, which doubles the final value after the other
        // operations are applied, so 1.0 becomes 2.0.
        this.m_19472_((Attribute) TensuraAttributeRegistry.SIZE.get(), "a1086d70-cab4-41d0-bfbe-f37e4dc3c518", 1.0D, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    public void m_6742_(LivingEntity entity, int pAmplifier) {
        TensuraParticleHelper.addParticlesAroundSelf(entity, (ParticleOptions) TensuraParticles.RED_FIRE.get());
        TensuraParticleHelper.addParticlesAroundSelf(entity, (ParticleOptions) TensuraParticles.RED_FIRE.get());
        TensuraParticleHelper.addParticlesAroundSelf(entity, ParticleTypes.f_123744_);
        TensuraParticleHelper.addParticlesAroundSelf(entity, ParticleTypes.f_123744_);
        TensuraParticleHelper.addParticlesAroundSelf(entity, ParticleTypes.f_123756_);
        // The presence check stops an existing RAMPAGE instance from being replaced by a fresh
        // 600-tick one on every call.
        if (!entity.m_21023_((MobEffect) TensuraMobEffects.RAMPAGE.get())) {
            entity.m_7292_(new MobEffectInstance((MobEffect) TensuraMobEffects.RAMPAGE.get(), 600, 1, false, false));
        }

        // When SkillUtils.noInteractiveMode is true, this effect is passed to m_21195_ on the
        // bearer, after the particles and the RAMPAGE step have already run.
        if (SkillUtils.noInteractiveMode(entity)) {
            entity.m_21195_(this);
        }

    }

    public void m_6386_(LivingEntity entity, AttributeMap pAttributeMap, int pAmplifier) {
        // The parent behaviour runs first. The three effects below then follow, each with 12000
        // ticks (ten minutes at 20 ticks per second), amplifier 1, and both flags false.
        super.m_6386_(entity, pAttributeMap, pAmplifier);
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 12000, 1, false, false));
        entity.m_7292_(new MobEffectInstance((MobEffect) TensuraMobEffects.FRAGILITY.get(), 12000, 1, false, false));
        entity.m_7292_(new MobEffectInstance((MobEffect) TensuraMobEffects.PARALYSIS.get(), 12000, 1, false, false));
    }

    public boolean m_6584_(int pDuration, int amplifier) {
        // True on durations such as 600 or 590 and false on 595.
        return pDuration % 10 == 0;
    }

    public double m_7048_(int pAmplifier, AttributeModifier pModifier) {
        // With amplifier 2, a MAD entry whose m_22218_ value is 45.0 yields 135.0, while a
        // MAD_UNSTACK entry such as 2.0 stays 2.0. The id string is parsed on each call and
        // compared with the UUID from m_22209_.
        return pModifier.m_22209_().equals(UUID.fromString("a1086d70-cab4-41d0-bfbe-f37e4dc3c518")) ? pModifier.m_22218_() : pModifier.m_22218_() * (double) (pAmplifier + 1);
    }
}

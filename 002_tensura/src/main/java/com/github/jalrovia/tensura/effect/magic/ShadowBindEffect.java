/*
 * Slows the target and, every 20 ticks, deals spiritual damage credited to the recorded source
 * player and spawns a particle near its feet. Odd amplifiers strengthen both parts: the damage
 * gains a share of maximum spiritual health, and m_7048_ multiplies the attribute modifier.
 */
package com.github.jalrovia.tensura.effect.magic;

import com.github.jalrovia.tensura.capability.effects.TensuraEffectsCapability;
import com.github.jalrovia.tensura.effect.template.SkillMobEffect;
import com.github.jalrovia.tensura.registry.attribute.TensuraAttributeRegistry;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ShadowBindEffect extends SkillMobEffect {
    protected static final String SHADOW_BIND = "c8c84375-167e-43f9-bf38-8d8291063e85";

    public ShadowBindEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
        this.m_19472_(Attributes.f_22279_, SHADOW_BIND, -0.8F, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    public void m_6742_(LivingEntity entity, int amplifier) {
        Player source = TensuraEffectsCapability.getEffectSource(entity, this);
        float spiritualDamage = 10;
        // Odd amplifiers add 1% of the max spiritual health attribute, so with 500 a tick deals 15
        // instead of 10.
        if (amplifier % 2 != 0) spiritualDamage += entity.m_21133_(TensuraAttributeRegistry.MAX_SPIRITUAL_HEALTH.get()) * 0.01f;
        DamageSourceHelper.directSpiritualHurt(entity, source, spiritualDamage);

        //Client particles
        Level pLevel = entity.m_9236_();
        BlockPos pPos = entity.m_20097_();
        BlockPos blockpos = pPos.m_121945_(Direction.UP);
        // A particle appears only when the block above the entity's position fails the m_60804_
        // check.
        if (!pLevel.m_8055_(blockpos).m_60804_(pLevel, blockpos)) {
            double offsetX = entity.m_217043_().m_188501_();
            // X and Z are random for each particle, while this vertical offset is fixed.
            double offsetY = .5 + 0.5625 * Direction.UP.m_122430_() ;
            double offsetZ = entity.m_217043_().m_188501_();
            pLevel.m_7106_(ParticleTypes.f_123765_, pPos.m_123341_() + offsetX, pPos.m_123342_() + offsetY, pPos.m_123343_() + offsetZ, 0, 0, 0);
        }
    }

    public boolean m_6584_(int duration, int amplifier) {
        return duration % 20 == 0;
    }

    @Override
    public double m_7048_(int pAmplifier, AttributeModifier pModifier) {
        // Even amplifiers keep -0.8; odd ones multiply it by the amplifier plus one, so amplifier
        // 1 gives -1.6 and amplifier 3 gives -3.2.
        return pAmplifier % 2 == 0 ? pModifier.m_22218_() : pModifier.m_22218_() * (pAmplifier + 1);
    }
}

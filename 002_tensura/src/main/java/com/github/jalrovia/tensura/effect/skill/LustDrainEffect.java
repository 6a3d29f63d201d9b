/*
 * Implements a skill effect that, when onPlayerAttack runs against a living target, attempts a
 * fixed drain and, only if that succeeds, a second drain scaled from the attacker's own instance
 * of this effect. It then caps the attacker's aura and magicule at their maximum attributes, syncs
 * the capability, and plays a sound and sparks at the target. m_6742_ only spawns yellow sparks
 * around the bearer, and m_6584_ returns true only for durations divisible by 10.
 */
package com.github.jalrovia.tensura.effect.skill;

import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.capability.race.ITensuraPlayerCapability;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.effect.template.DamageAction;
import com.github.jalrovia.tensura.effect.template.SkillMobEffect;
import com.github.jalrovia.tensura.registry.attribute.TensuraAttributeRegistry;
import com.github.jalrovia.tensura.registry.particle.TensuraParticles;

import java.util.Objects;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;

public class LustDrainEffect extends SkillMobEffect implements DamageAction {
    public LustDrainEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    public void m_6742_(LivingEntity entity, int pAmplifier) {
        TensuraParticleHelper.addServerParticlesAroundSelf(entity, (ParticleOptions) TensuraParticles.YELLOW_LIGHTNING_SPARK.get());
    }

    public boolean m_6584_(int pDuration, int amplifier) {
        // True for durations such as 600 or 590 and false for 595, because the remainder test
        // passes one duration in every ten.
        return pDuration % 10 == 0;
    }

    public void onPlayerAttack(Player source, Entity entity) {
        // Non-living targets are ignored, and nothing below runs for them.
        if (entity instanceof LivingEntity target) {
            // Every later step depends on this fixed 200.0 drain returning true. If it fails, no
            // second drain, clamp, sync, sound or particles happen.
            if (SkillHelper.drainEnergy(target, source, 200.0D, false)) {
                // requireNonNull throws NullPointerException if the attacker holds no instance of
                // this effect. A value of 5 from m_19564_ gives 0.005.
                double percentage = 0.001D * (double) ((MobEffectInstance) Objects.requireNonNull(source.m_21124_(this))).m_19564_();
                // A value of 0 gives 0.0, so the second drain is skipped rather than called with
                // nothing.
                if (percentage > 0.0D) {
                    SkillHelper.drainEnergy(target, source, percentage, true);
                }

                // Clamping only lowers the pools. Any aura or magicule above the value m_21133_
                // reads for the matching max attribute is set back to that value, and values at or
                // below it are left alone.
                TensuraPlayerCapability.getFrom(source).ifPresent((playerCapability) -> {
                    ITensuraPlayerCapability cap = (ITensuraPlayerCapability) playerCapability;
                    if (cap.getAura() > source.m_21133_((Attribute) TensuraAttributeRegistry.MAX_AURA.get())) {
                        cap.setAura(source.m_21133_((Attribute) TensuraAttributeRegistry.MAX_AURA.get()));
                    }

                    if (cap.getMagicule() > source.m_21133_((Attribute) TensuraAttributeRegistry.MAX_MAGICULE.get())) {
                        cap.setMagicule(source.m_21133_((Attribute) TensuraAttributeRegistry.MAX_MAGICULE.get()));
                    }

                });
                // Sync runs after the clamp, so the synced state already holds the capped values.
                TensuraPlayerCapability.sync(source);
                source.m_9236_().m_6263_((Player) null, source.m_20185_(), source.m_20186_(), source.m_20189_(), SoundEvents.f_12053_, SoundSource.PLAYERS, 1.0F, 1.0F);
                TensuraParticleHelper.addServerParticlesAroundSelf(target, (ParticleOptions) TensuraParticles.YELLOW_LIGHTNING_SPARK.get());
            }
        }
    }
}

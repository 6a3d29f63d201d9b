/*
 * Supplies the earth elemental effect's particles and its onDamagingEntity reaction.
 * doVisualEffect emits two block-particle bursts and a BOG_EFFECT burst. The reaction puts BURDEN
 * on the entity in the hurt event and doubles the damage when the source counts as earth damage.
 */
package com.github.jalrovia.tensura.effect.skill;

import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.effect.template.MagicElementalEffect;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.particle.TensuraParticles;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class MagicEarthEffect extends MagicElementalEffect {
    public MagicEarthEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    protected void doVisualEffect(LivingEntity entity) {
        // Each of the two identical block-particle calls builds its own new BlockParticleOption.
        TensuraParticleHelper.addParticlesAroundSelf(entity, new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_220844_.m_49966_()));
        TensuraParticleHelper.addParticlesAroundSelf(entity, new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_220844_.m_49966_()));
        TensuraParticleHelper.addParticlesAroundSelf(entity, (ParticleOptions) TensuraParticles.BOG_EFFECT.get());
    }

    public void onDamagingEntity(LivingEntity attacker, LivingHurtEvent e) {
        // BURDEN goes to the hurt entity for 200 ticks (ten seconds) at amplifier 0 with all flags
        // false, on every call, before the damage-type check.
        e.getEntity().m_7292_(new MobEffectInstance((MobEffect) TensuraMobEffects.BURDEN.get(), 200, 0, false, false, false));
        if (DamageSourceHelper.isEarthDamage(e.getSource())) {
            // Earth damage is doubled, so 5.0 becomes 10.0, and other types are left unchanged.
            e.setAmount(e.getAmount() * 2.0F);
        }

    }
}

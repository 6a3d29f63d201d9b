/*
 * Supplies the flame elemental effect's three RED_FIRE particle bursts and its onDamagingEntity
 * reaction. The reaction calls m_20254_ with 10 on the entity in the hurt event and doubles the
 * damage when the source counts as fire.
 */
package com.github.jalrovia.tensura.effect.skill;

import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.effect.template.MagicElementalEffect;
import com.github.jalrovia.tensura.registry.particle.TensuraParticles;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class MagicFlameEffect extends MagicElementalEffect {
    public MagicFlameEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    protected void doVisualEffect(LivingEntity entity) {
        TensuraParticleHelper.addParticlesAroundSelf(entity, (ParticleOptions) TensuraParticles.RED_FIRE.get());
        TensuraParticleHelper.addParticlesAroundSelf(entity, (ParticleOptions) TensuraParticles.RED_FIRE.get());
        TensuraParticleHelper.addParticlesAroundSelf(entity, (ParticleOptions) TensuraParticles.RED_FIRE.get());
    }

    public void onDamagingEntity(LivingEntity attacker, LivingHurtEvent e) {
        // m_20254_ is called with 10 on the hurt entity for every damage type, before the fire
        // check.
        e.getEntity().m_20254_(10);
        if (DamageSourceHelper.isFireDamage(e.getSource())) {
            // Fire damage doubles, so 4.5 becomes 9.0, and other types keep their amount.
            e.setAmount(e.getAmount() * 2.0F);
        }

    }
}

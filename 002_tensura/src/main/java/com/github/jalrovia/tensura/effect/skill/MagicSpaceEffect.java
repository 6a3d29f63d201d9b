/*
 * Supplies the space elemental effect's three particle bursts and an onDamagingEntity reaction
 * that only doubles damage whose source counts as spatial. Unlike the other elements shown, it
 * applies no status effect to the hurt entity.
 */
package com.github.jalrovia.tensura.effect.skill;

import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.effect.template.MagicElementalEffect;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class MagicSpaceEffect extends MagicElementalEffect {
    public MagicSpaceEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    protected void doVisualEffect(LivingEntity entity) {
        TensuraParticleHelper.addParticlesAroundSelf(entity, ParticleTypes.f_123810_);
        TensuraParticleHelper.addParticlesAroundSelf(entity, ParticleTypes.f_123765_);
        TensuraParticleHelper.addParticlesAroundSelf(entity, ParticleTypes.f_123789_);
    }

    public void onDamagingEntity(LivingEntity attacker, LivingHurtEvent e) {
        // Non-spatial damage passes through untouched, while spatial damage of 3.0 becomes 6.0.
        if (DamageSourceHelper.isSpatialDamage(e.getSource())) {
            e.setAmount(e.getAmount() * 2.0F);
        }

    }
}

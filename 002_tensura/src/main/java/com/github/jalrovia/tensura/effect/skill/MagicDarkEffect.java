/*
 * Supplies the dark elemental effect's particles and its onDamagingEntity reaction. The reaction
 * gives the entity in the hurt event a 200-tick effect at amplifier 0 with all three flags false,
 * and doubles the damage when the source counts as dark.
 */
package com.github.jalrovia.tensura.effect.skill;

import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.effect.template.MagicElementalEffect;
import com.github.jalrovia.tensura.registry.particle.TensuraParticles;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class MagicDarkEffect extends MagicElementalEffect {
    public MagicDarkEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    protected void doVisualEffect(LivingEntity entity) {
        TensuraParticleHelper.addParticlesAroundSelf(entity, (ParticleOptions) TensuraParticles.DARK_RED_LIGHTNING_SPARK.get());
        TensuraParticleHelper.addParticlesAroundSelf(entity, ParticleTypes.f_123765_);
        TensuraParticleHelper.addParticlesAroundSelf(entity, ParticleTypes.f_123765_);
    }

    public void onDamagingEntity(LivingEntity attacker, LivingHurtEvent e) {
        // The effect goes to e.getEntity(), the entity in the hurt event, not to attacker. It is
        // applied on every call, whether the damage is dark or not.
        e.getEntity().m_7292_(new MobEffectInstance(MobEffects.f_216964_, 200, 0, false, false, false));
        if (DamageSourceHelper.isDarkDamage(e.getSource())) {
            // Only dark damage is doubled, so 7.0 becomes 14.0, and other types keep their amount.
            e.setAmount(e.getAmount() * 2.0F);
        }

    }
}

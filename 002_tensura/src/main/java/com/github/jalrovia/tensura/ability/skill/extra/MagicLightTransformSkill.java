/*
 * Gives MagicElementalTransformSkill its light variant through four protected overrides. These are
 * the element MagicElemental.LIGHT, the intrinsic skill LIGHT_TRANSFORM, the mob effect
 * MAGIC_LIGHT and a burst of one vanilla ParticleTypes particle. Each registry entry is read
 * through get() on every call rather than being stored.
 */
package com.github.jalrovia.tensura.ability.skill.extra;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.tensura.ability.magic.MagicElemental;
import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.skill.IntrinsicSkills;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;

public class MagicLightTransformSkill extends MagicElementalTransformSkill {
    @Override
    protected MagicElemental getMagicElemental() {
        return MagicElemental.LIGHT;
    }

    @Override
    protected ManasSkill getElementalTransform() {
        return IntrinsicSkills.LIGHT_TRANSFORM.get();
    }

    @Override
    protected MobEffect getMagicElementalEffect() {
        return TensuraMobEffects.MAGIC_LIGHT.get();
    }

    @Override
    protected void doVisualEffect(LivingEntity entity) {
        // This transform takes its particle from vanilla ParticleTypes rather than
        // TensuraParticles. The other arguments are the same as in the flame, space and water
        // transforms.
        TensuraParticleHelper.spawnServerParticles(entity.f_19853_, ParticleTypes.f_175826_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 55,  0.08, 0.08, 0.08,  0.5, true);
    }
}

package com.github.jalrovia.tensura.ability.skill.extra;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.tensura.ability.magic.MagicElemental;
import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.skill.IntrinsicSkills;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;

/**
 * Space variant of the elemental transform skill. It pairs the SPACE element with the intrinsic
 * SPACE_TRANSFORM skill and the MAGIC_SPACE effect.
 */
public class MagicSpaceTransformSkill extends MagicElementalTransformSkill {
    @Override
    protected MagicElemental getMagicElemental() {
        return MagicElemental.SPACE;
    }

    @Override
    protected ManasSkill getElementalTransform() {
        return IntrinsicSkills.SPACE_TRANSFORM.get();
    }

    @Override
    protected MobEffect getMagicElementalEffect() {
        return TensuraMobEffects.MAGIC_SPACE.get();
    }

    @Override
    protected void doVisualEffect(LivingEntity entity) {
        // Uses a vanilla particle type. The count and spread values are kept the same as in the
        // other elemental transform skills.
        TensuraParticleHelper.spawnServerParticles(entity.f_19853_, ParticleTypes.f_123810_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 55,  0.08, 0.08, 0.08,  0.5, true);
    }
}

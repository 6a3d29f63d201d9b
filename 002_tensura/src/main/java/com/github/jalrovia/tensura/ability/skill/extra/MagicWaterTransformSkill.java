package com.github.jalrovia.tensura.ability.skill.extra;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.tensura.ability.magic.MagicElemental;
import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.particle.TensuraParticles;
import com.github.jalrovia.tensura.registry.skill.IntrinsicSkills;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;

/**
 * Water variant of the elemental transform skill. It supplies the WATER element, the intrinsic
 * WATER_TRANSFORM skill, the MAGIC_WATER effect and water particles.
 */
public class MagicWaterTransformSkill extends MagicElementalTransformSkill {
    @Override
    protected MagicElemental getMagicElemental() {
        return MagicElemental.WATER;
    }

    @Override
    protected ManasSkill getElementalTransform() {
        return IntrinsicSkills.WATER_TRANSFORM.get();
    }

    @Override
    protected MobEffect getMagicElementalEffect() {
        return TensuraMobEffects.MAGIC_WATER.get();
    }

    @Override
    protected void doVisualEffect(LivingEntity entity) {
        // The count and spread values match the other elemental transform skills, so only the
        // particle type sets this element apart.
        TensuraParticleHelper.spawnServerParticles(entity.f_19853_, TensuraParticles.WATER_EFFECT.get(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 55,  0.08, 0.08, 0.08,  0.5, true);
    }
}

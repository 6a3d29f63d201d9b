package com.github.jalrovia.tensura.ability.magic.spiritual.water;

import com.github.jalrovia.tensura.ability.magic.MagicElemental;
import com.github.jalrovia.tensura.ability.magic.spiritual.SpiritualMagic;
import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * The lesser water spirit's magic. Water magic cast where water cannot exist boils away.
 */
public class WaterMagic extends SpiritualMagic {
    public WaterMagic() {
        // Every magic of this class belongs to the lesser water spirit.
        super(MagicElemental.WATER, SpiritLevel.LESSER);
    }

    /**
     * In an ultra-warm dimension, as water from a bucket does, the water hisses away in smoke and
     * this returns true, so the caller casts nothing.
     */
    public static boolean isWaterEvaporated(LivingEntity entity, Level level) {
        // Outside an ultra-warm dimension nothing plays and the caller casts as usual.
        if (!level.m_6042_().f_63857_()) return false;
        level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.FIRE_EXTINGUISH, SoundSource.PLAYERS, 0.5F, 2.6F);
        // The smoke is sent from the server so that nearby players see the water boil away.
        TensuraParticleHelper.addServerParticlesAroundSelf(entity, ParticleTypes.LARGE_SMOKE, 1.0);
        return true;
    }
}

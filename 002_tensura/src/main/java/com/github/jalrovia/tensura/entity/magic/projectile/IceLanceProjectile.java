/*
 * An ice lance projectile that keeps all of WaterBallProjectile's behaviour and changes only how
 * it looks and sounds: one icicle texture, a fixed hit sound, snowflake and block-particle bursts
 * on impact, and a scattered trail while flying. The constructor that takes a shooter looks up the
 * ICE_LANCE registry type and passes the shooter to m_5602_. The type-and-level constructor is for
 * callers that already hold an entity type.
 */
package com.github.jalrovia.tensura.entity.magic.projectile;

import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.particle.TensuraParticles;

import java.util.Optional;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class IceLanceProjectile extends WaterBallProjectile {

    public IceLanceProjectile(EntityType<? extends IceLanceProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public IceLanceProjectile(Level levelIn, LivingEntity shooter) {
        super(TensuraEntityTypes.ICE_LANCE.get(), levelIn);
        this.m_5602_(shooter);
    }

    @Override
    public ResourceLocation[] getTextureLocation() {
        return new ResourceLocation[]{new ResourceLocation("tensura", "textures/entity/projectiles/icicle.png")};
    }

    @Override
    public Optional<SoundEvent> hitSound() {
        return Optional.of(SoundEvents.f_11983_);
    }

    @Override
    public void hitParticles(double x, double y, double z) {
        // Impact spawns two server-side bursts at the hit point. The first is 15 snowflakes, the
        // second 15 particles of the same block the trail uses, each with 0.1 spread and 0.1
        // speed.
        TensuraParticleHelper.spawnServerParticles(this.f_19853_, (ParticleOptions) TensuraParticles.SNOWFLAKE.get(), x, y, z, 15, 0.1D, 0.1D, 0.1D, 0.1D, true);
        TensuraParticleHelper.spawnServerParticles(this.f_19853_, new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_152537_.m_49966_()), x, y, z, 15, 0.1D, 0.1D, 0.1D, 0.1D, true);
    }

    @Override
    public void flyingParticles() {
        int numberOfParticles = 1;

        for(int p = 0; p < numberOfParticles; ++p) {
            double speed = 0.05;
            // Each offset is uniform in [-speed, speed), so a roll of 0.75 gives 0.75 * 0.1 - 0.05
            // = 0.025. The same offset serves as both position jitter and velocity, so each
            // particle drifts outward from where it spawned.
            double dx = this.f_19853_.f_46441_.m_188500_() * 2.0 * speed - speed;
            double dy = this.f_19853_.f_46441_.m_188500_() * 2.0 * speed - speed;
            double dz = this.f_19853_.f_46441_.m_188500_() * 2.0 * speed - speed;
            // A separate roll picks the particle type, so about 30% of trail particles are the
            // block particle and the rest are snowflakes.
            this.f_19853_.m_7106_(this.f_19853_.f_46441_.m_188500_() < 0.3 ? new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_152537_.m_49966_()) : (ParticleOptions) TensuraParticles.SNOWFLAKE.get(), this.m_20185_() + dx, this.m_20186_() + dy, this.m_20189_() + dz, dx, dy, dz);
        }
    }
}

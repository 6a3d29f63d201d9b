/*
 * Variant of WaterBallProjectile with acid visuals: both constructors fix the size at 2, and the
 * overrides swap in the acid texture and acid particles for the impact burst and the in-flight
 * trail. Flight and hit behaviour otherwise come from the parent.
 */
package com.github.jalrovia.tensura.entity.magic.projectile;

import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.particle.TensuraParticles;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class AcidBallProjectile extends WaterBallProjectile {
    public AcidBallProjectile(EntityType<? extends AcidBallProjectile> entityType, Level level) {
        super(entityType, level);
        this.setSize(2);
    }

    /**
     * Used when a shooter fires it: the type comes from the ACID_BALL registry entry, and the
     * shooter is passed to m_5602_ before the size is set.
     */
    public AcidBallProjectile(Level levelIn, LivingEntity shooter) {
        super(TensuraEntityTypes.ACID_BALL.get(), levelIn);
        this.m_5602_(shooter);
        this.setSize(2);
    }

    public ResourceLocation[] getTextureLocation() {
        return new ResourceLocation[]{new ResourceLocation("tensura", "textures/entity/projectiles/acid_ball.png")};
    }

    /**
     * The impact burst at the given point is 55 acid-effect particles, then 25 bubbles, each with
     * 0.08 spread per axis and speed 0.15; only the last flag differs between the two calls.
     */
    public void hitParticles(double x, double y, double z) {
        TensuraParticleHelper.spawnServerParticles(this.f_19853_, (ParticleOptions)TensuraParticles.ACID_EFFECT.get(), x, y, z, 55, 0.08, 0.08, 0.08, 0.15, true);
        TensuraParticleHelper.spawnServerParticles(this.f_19853_, (ParticleOptions)TensuraParticles.ACID_BUBBLE.get(), x, y, z, 25, 0.08, 0.08, 0.08, 0.15, false);
    }

    public void flyingParticles() {
        Vec3 vec3 = this.m_20182_().m_82546_(this.m_20184_().m_82490_(2.0D));

        this.f_19853_.m_7106_((ParticleOptions)TensuraParticles.ACID_EFFECT.get(), vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, 0.0D, 0.0D, 0.0D);

        for(int i = 0; i < 2; ++i) {
            // 0.10000000149011612 is 0.1F widened to double, so each of the two extra particles
            // gets a small random velocity from vec3Random, while the first particle above is
            // emitted with zero velocity.
            Vec3 random = vec3Random().m_82490_(0.10000000149011612D);
            this.f_19853_.m_7106_((ParticleOptions)TensuraParticles.ACID_EFFECT.get(), vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, random.f_82479_, random.f_82480_, random.f_82481_);
        }

    }
}

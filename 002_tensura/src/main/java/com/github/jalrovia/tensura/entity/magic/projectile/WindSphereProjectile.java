/*
 * Defines a wind sphere projectile with five textures held in one static array. On a block hit it
 * pushes each nearby living entity with m_5997_, surrounds it with gust particles and, when the
 * owner is a player, calls m_6598_ with that player. It then hands control to the parent handler.
 * Hit particles come both from the projectile itself and from the hit point. Each flight call
 * places one SMALL_GUST particle at a random offset around the projectile.
 */
package com.github.jalrovia.tensura.entity.magic.projectile;

import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.entity.magic.TensuraProjectile;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.particle.TensuraParticles;

import java.util.List;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.NotNull;

public class WindSphereProjectile extends TensuraProjectile {
    /**
     * One array is shared by every instance and returned directly by getTextureLocation, so a
     * change to any element is seen by all wind spheres.
     */
    protected static final ResourceLocation[] TEXTURES = new ResourceLocation[]{
            new ResourceLocation("tensura", "textures/entity/projectiles/wind_sphere/wind_sphere_0.png"),
            new ResourceLocation("tensura", "textures/entity/projectiles/wind_sphere/wind_sphere_1.png"),
            new ResourceLocation("tensura", "textures/entity/projectiles/wind_sphere/wind_sphere_2.png"),
            new ResourceLocation("tensura", "textures/entity/projectiles/wind_sphere/wind_sphere_3.png"),
            new ResourceLocation("tensura", "textures/entity/projectiles/wind_sphere/wind_sphere_4.png")
    };

    public WindSphereProjectile(EntityType<? extends WindSphereProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public WindSphereProjectile(Level levelIn, LivingEntity shooter) {
        super(TensuraEntityTypes.WIND_SPHERE.get(), levelIn);
        this.m_5602_(shooter);
    }

    public String getMagic() {
        return "tensura.wind_attack";
    }

    public boolean shouldDiscardInWater() {
        return false;
    }

    public ResourceLocation[] getTextureLocation() {
        return TEXTURES;
    }

    protected void m_8060_(@NotNull BlockHitResult blockHitResult) {
        // This radius is wider than the water ball's. The box is m_20191_ widened by
        // m_82400_(3.0), filtered by the m_6084_ predicate.
        List<LivingEntity> list = this.f_19853_.m_6443_(LivingEntity.class, this.m_20191_().m_82400_(3.0), LivingEntity::m_6084_);
        if (!list.isEmpty()) {
            for (LivingEntity target : list) {
                // Every target receives the same fixed vector (0, 1, 0), whatever its position
                // relative to the projectile.
                target.m_5997_(0.0, 1.0, 0.0);
                // GUST and SMALL_GUST are each spawned around the target, both with the argument
                // 2.
                TensuraParticleHelper.addServerParticlesAroundSelf(target, TensuraParticles.GUST.get(), 2);
                TensuraParticleHelper.addServerParticlesAroundSelf(target, TensuraParticles.SMALL_GUST.get(), 2);
                // The call is skipped when m_37282_ is not a Player, including when it is null,
                // because instanceof is false for null.
                if (this.m_37282_() instanceof Player player) {
                    target.m_6598_(player);
                }
            }
        }

        // The parent handler runs only after every target has been processed.
        super.m_8060_(blockHitResult);
    }

    public Optional<SoundEvent> hitSound() {
        return Optional.of(SoundEvents.f_12317_);
    }

    public void hitParticles(double x, double y, double z) {
        // This burst is placed around the projectile itself and ignores x, y and z. Only the
        // SMALL_GUST call below uses the given coordinates.
        TensuraParticleHelper.addServerParticlesAroundSelf(this, TensuraParticles.GUST.get(), 3);
        TensuraParticleHelper.spawnServerParticles(this.f_19853_, TensuraParticles.SMALL_GUST.get(), x, y, z, 20, 0.1, 0.1, 0.1, 0.15, true);
    }

    public void flyingParticles() {
        // If m_188500_ yields values in [0, 1), each motion component falls in [-0.05, 0). For
        // example, 0.5 gives 0.5 × 0.05 − 0.05 = −0.025, so the particle always drifts toward the
        // negative side on every axis.
        double dx = this.f_19853_.f_46441_.m_188500_() * 0.05 - 0.05;
        double dy = this.f_19853_.f_46441_.m_188500_() * 0.05 - 0.05;
        double dz = this.f_19853_.f_46441_.m_188500_() * 0.05 - 0.05;
        // Centring the value at 0.5 and scaling by 4.0 gives offsets in [-2, 2). For example, 0.75
        // gives (0.75 − 0.5) × 4.0 = 1.0.
        double x = (this.f_19853_.f_46441_.m_188500_() - 0.5) * 4.0;
        double y = (this.f_19853_.f_46441_.m_188500_() - 0.5) * 4.0;
        double z = (this.f_19853_.f_46441_.m_188500_() - 0.5) * 4.0;
        // The particle is placed at m_20185_, m_20186_ and m_20189_ plus the random offsets. Its
        // motion is the small drift values computed above.
        this.f_19853_.m_7106_(TensuraParticles.SMALL_GUST.get(), this.m_20185_() + x, this.m_20186_() + y, this.m_20189_() + z, dx, dy, dz);
    }
}

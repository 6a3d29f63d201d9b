/*
 * Defines a wind blade projectile that shares the wind magic key with the wind sphere. It returns
 * eight texture locations, numbered 0 to 7 in order, and stays alive in water. A hit produces a
 * single burst of 20 SMALL_GUST particles, and flight leaves no particle trail.
 */
package com.github.jalrovia.tensura.entity.magic.projectile;

import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.entity.magic.TensuraProjectile;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.particle.TensuraParticles;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class WindBladeProjectile extends TensuraProjectile {
    public WindBladeProjectile(EntityType<? extends WindBladeProjectile> entityType, Level level) {
        // Takes an explicit entity type and sets no shooter.
        super(entityType, level);
    }

    public WindBladeProjectile(Level levelIn, LivingEntity shooter) {
        super(TensuraEntityTypes.WIND_BLADE.get(), levelIn);
        // Uses the registered WIND_BLADE type and passes the shooter to m_5602_.
        this.m_5602_(shooter);
    }

    public String getMagic() {
        return "tensura.wind_attack";
    }

    public boolean shouldDiscardInWater() {
        return false;
    }

    public ResourceLocation[] getTextureLocation() {
        // A new eight-element array is built on every call. Callers can change their copy without
        // affecting later calls, unlike the shared static array in the wind sphere.
        return new ResourceLocation[]{
                new ResourceLocation("tensura", "textures/entity/projectiles/wind_blade/wind_blade_0.png"),
                new ResourceLocation("tensura", "textures/entity/projectiles/wind_blade/wind_blade_1.png"),
                new ResourceLocation("tensura", "textures/entity/projectiles/wind_blade/wind_blade_2.png"),
                new ResourceLocation("tensura", "textures/entity/projectiles/wind_blade/wind_blade_3.png"),
                new ResourceLocation("tensura", "textures/entity/projectiles/wind_blade/wind_blade_4.png"),
                new ResourceLocation("tensura", "textures/entity/projectiles/wind_blade/wind_blade_5.png"),
                new ResourceLocation("tensura", "textures/entity/projectiles/wind_blade/wind_blade_6.png"),
                new ResourceLocation("tensura", "textures/entity/projectiles/wind_blade/wind_blade_7.png"),
        };
    }

    public Optional<SoundEvent> hitSound() {
        return Optional.of(SoundEvents.f_12317_);
    }

    public void hitParticles(double x, double y, double z) {
        // Spawns 20 particles at the given point with spread 0.1 on each axis, speed 0.15 and the
        // flag true.
        TensuraParticleHelper.spawnServerParticles(this.f_19853_, TensuraParticles.SMALL_GUST.get(), x, y, z, 20, 0.1, 0.1, 0.1, 0.15, true);
    }

    /**
     * The empty body means this projectile spawns no trail while flying.
     */
    public void flyingParticles() {

    }
}

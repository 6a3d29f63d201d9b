/*
 * Poison cutter built on the water ball at size 1.5, inheriting its movement and damage. It adds a
 * twelve-frame poison blade texture, a dense poison burst at the hit point, and no trail, since
 * flyingParticles is empty.
 */
package com.github.jalrovia.tensura.entity.magic.projectile;

import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.particle.TensuraParticles;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class PoisonCutterProjectile extends WaterBallProjectile {

    public PoisonCutterProjectile(EntityType<? extends PoisonCutterProjectile> entityType, Level level) {
        super(entityType, level);
        this.setSize(1.5F);
    }

    public PoisonCutterProjectile(Level levelIn, LivingEntity shooter) {
        super(TensuraEntityTypes.POISON_CUTTER.get(), levelIn);
        this.m_5602_(shooter);
        // Repeated here because this constructor calls the parent constructor, not this(...), so
        // the size would otherwise not be set.
        this.setSize(1.5F);
    }

    @Override
    public ResourceLocation[] getTextureLocation() {
        // A fresh 12-element array is allocated on every call, indexes 0 to 11, unlike the shared
        // static array in the plasma ball.
        return new ResourceLocation[]{
                new ResourceLocation("tensura", "textures/entity/projectiles/poison_blade/poison_blade_0.png"),
                new ResourceLocation("tensura", "textures/entity/projectiles/poison_blade/poison_blade_1.png"),
                new ResourceLocation("tensura", "textures/entity/projectiles/poison_blade/poison_blade_2.png"),
                new ResourceLocation("tensura", "textures/entity/projectiles/poison_blade/poison_blade_3.png"),
                new ResourceLocation("tensura", "textures/entity/projectiles/poison_blade/poison_blade_4.png"),
                new ResourceLocation("tensura", "textures/entity/projectiles/poison_blade/poison_blade_5.png"),
                new ResourceLocation("tensura", "textures/entity/projectiles/poison_blade/poison_blade_6.png"),
                new ResourceLocation("tensura", "textures/entity/projectiles/poison_blade/poison_blade_7.png"),
                new ResourceLocation("tensura", "textures/entity/projectiles/poison_blade/poison_blade_8.png"),
                new ResourceLocation("tensura", "textures/entity/projectiles/poison_blade/poison_blade_9.png"),
                new ResourceLocation("tensura", "textures/entity/projectiles/poison_blade/poison_blade_10.png"),
                new ResourceLocation("tensura", "textures/entity/projectiles/poison_blade/poison_blade_11.png")
        };
    }

    @Override
    public void hitParticles(double x, double y, double z) {
        // 55 particles in a tight 0.08 spread; the last flag is true here, while the other
        // projectiles in these files pass false.
        TensuraParticleHelper.spawnServerParticles(this.f_19853_, TensuraParticles.POISON_EFFECT.get(), x, y, z, 55, 0.08, 0.08, 0.08, 0.15, true);
    }

    @Override
    public void flyingParticles() {
    }
}

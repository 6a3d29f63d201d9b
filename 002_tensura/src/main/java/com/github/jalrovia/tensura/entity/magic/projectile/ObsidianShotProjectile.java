/*
 * Obsidian variant of the stone shot. It keeps the parent's flight and hit handling, but uses a
 * single obsidian texture and adds armor breaking on living targets. It also emits the same
 * block-based particle on impact and as a trail behind the shot.
 */
package com.github.jalrovia.tensura.entity.magic.projectile;

import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class ObsidianShotProjectile extends StoneShotProjectile {

    public ObsidianShotProjectile(EntityType<? extends ObsidianShotProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public ObsidianShotProjectile(Level levelIn, LivingEntity shooter) {
        // Takes its entity type from the registry rather than from the caller, and passes the
        // shooter to m_5602_ straight after the parent constructor runs.
        super(TensuraEntityTypes.OBSIDIAN_SHOT.get(), levelIn);
        this.m_5602_(shooter);
    }

    @Override
    public ResourceLocation[] getTextureLocation() {
        // A new one-element array is built on each call, so any caller indexing frames only ever
        // sees index 0.
        return new ResourceLocation[]{new ResourceLocation("tensura", "textures/entity/projectiles/obsidian_shot.png")};
    }

    @Override
    protected void hitEntity(Entity entity) {
        // The parent hit runs first, so its effects land before the armor break. Entities that are
        // not LivingEntity get only the parent's handling.
        super.hitEntity(entity);
        if (!(entity instanceof LivingEntity target)) return;
        breakTargetArmor(target, 10);
    }

    @Override
    public void hitParticles(double x, double y, double z) {
        // The impact burst reuses the block particle state from the trail, spawning 10 of them at
        // the hit point.
        TensuraParticleHelper.spawnServerParticles(this.f_19853_, new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50080_.m_49966_()), x, y, z, 10, 0.08, 0.08, 0.08, 0.1, false);
    }

    @Override
    public void flyingParticles() {
        // The trail point sits two velocity steps behind the shot. For example, position (0, 64,
        // 0) with velocity (1, 0, 0) gives (-2, 64, 0), so the particle appears back along the
        // path.
        Vec3 trailPos = this.m_20182_().m_82546_(this.m_20184_().m_82490_(2));
        this.f_19853_.m_7106_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50080_.m_49966_()), trailPos.f_82479_, trailPos.f_82480_, trailPos.f_82481_, 0.0, 0.0, 0.0);
    }
}

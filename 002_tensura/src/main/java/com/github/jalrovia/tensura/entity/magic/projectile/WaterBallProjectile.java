/*
 * Defines a water projectile with size 1.5, set in both constructors. On a block hit it first
 * calls m_20095_ on each living entity near the projectile, then hands control to the parent
 * handler. Hits spawn two server particle bursts, and each flight call adds three trail particles.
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
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class WaterBallProjectile extends TensuraProjectile {
    public WaterBallProjectile(EntityType<? extends WaterBallProjectile> entityType, Level level) {
        super(entityType, level);
        // Size is set here and in the shooter constructor, so both creation paths give the same
        // 1.5 size.
        this.setSize(1.5F);
    }

    public WaterBallProjectile(Level levelIn, LivingEntity shooter) {
        super(TensuraEntityTypes.WATER_BALL.get(), levelIn);
        // The shooter is passed to m_5602_ before the size is applied.
        this.m_5602_(shooter);
        this.setSize(1.5F);
    }

    public String getMagic() {
        return "tensura.water_attack";
    }

    public boolean shouldDiscardInWater() {
        return false;
    }

    public ResourceLocation[] getTextureLocation() {
        return new ResourceLocation[]{new ResourceLocation("tensura", "textures/entity/projectiles/water_ball.png")};
    }

    protected void m_8060_(@NotNull BlockHitResult blockHitResult) {
        // The search box is m_20191_ widened by m_82400_(2.0), and only entities passing the
        // m_6084_ predicate are kept.
        List<LivingEntity> livingEntityList = this.f_19853_.m_6443_(LivingEntity.class, this.m_20191_().m_82400_(2.0), LivingEntity::m_6084_);
        if (!livingEntityList.isEmpty()) for (LivingEntity livingEntity : livingEntityList) livingEntity.m_20095_();

        // The parent handler runs after the area effect, so the area effect is applied whatever
        // the parent then does.
        super.m_8060_(blockHitResult);
    }

    public Optional<SoundEvent> hitSound() {
        return Optional.of(SoundEvents.f_11807_);
    }

    public void hitParticles(double x, double y, double z) {
        // Spawns 55 WATER_EFFECT particles with the flag true, followed by 25 WATER_BUBBLE
        // particles with the flag false. Both bursts use spread 0.08 and speed 0.15.
        TensuraParticleHelper.spawnServerParticles(this.f_19853_, TensuraParticles.WATER_EFFECT.get(), x, y, z, 55, 0.08, 0.08, 0.08, 0.15, true);
        TensuraParticleHelper.spawnServerParticles(this.f_19853_, TensuraParticles.WATER_BUBBLE.get(), x, y, z, 25, 0.08, 0.08, 0.08, 0.15, false);
    }

    public void flyingParticles() {
        // The trail point is derived the same way as in the stone shot: m_20182_ combined with
        // m_20184_ after m_82490_(2.0).
        Vec3 vec3 = this.m_20182_().m_82546_(this.m_20184_().m_82490_(2.0));
        this.m_9236_().m_7106_(TensuraParticles.WATER_EFFECT.get(), vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, 0.0, 0.0, 0.0);
        // The loop runs for i equal to 0 and 1. Together with the still particle above, each call
        // adds three WATER_EFFECT particles.
        for (int i = 0; i < 2; i++) {
            // The random motion is vec3Random scaled by 0.1f. For example, a vector of (1, 0, -1)
            // would give motion (0.1, 0, -0.1).
            Vec3 random = vec3Random().m_82490_(0.1f);
            this.m_9236_().m_7106_(TensuraParticles.WATER_EFFECT.get(), vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, random.f_82479_, random.f_82480_, random.f_82481_);
        }
    }
}

/*
 * Earth projectile that setPosAndShoot places at an entity's m_20182_ raised by m_20192_ and fires
 * with shootFromRot. It survives water and lava. On hitting a living entity it runs the normal hit
 * and then breaks armor with strength 5 through StoneShotProjectile. The impact and the trail both
 * use block particles of the default state of Blocks.f_50079_.
 */
package com.github.jalrovia.tensura.entity.magic.projectile;

import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.entity.magic.TensuraProjectile;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;

import java.util.Optional;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class BoulderShotProjectile extends TensuraProjectile {
    public BoulderShotProjectile(EntityType<? extends BoulderShotProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public BoulderShotProjectile(Level levelIn, LivingEntity shooter) {
        super(TensuraEntityTypes.BOULDER_SHOT.get(), levelIn);
        this.m_5602_(shooter);
    }

    public String getMagic() {
        return "tensura.earth_attack";
    }

    public boolean shouldDiscardInWater() {
        return false;
    }

    public boolean shouldDiscardInLava() {
        return false;
    }

    public ResourceLocation[] getTextureLocation() {
        return new ResourceLocation[]{new ResourceLocation("tensura", "textures/entity/projectiles/boulder_shot.png")};
    }

    public void setPosAndShoot(LivingEntity entity) {
        // The position must be set before shootFromRot, because the launch starts from wherever
        // the projectile sits at that moment.
        this.m_146884_(entity.m_20182_().m_82520_(0.0D, (double)entity.m_20192_(), 0.0D));
        this.shootFromRot(entity.m_20154_());
    }

    /**
     * The parent hit runs first; only LivingEntity targets then get breakTargetArmor with a
     * strength of 5.
     */
    protected void hitEntity(Entity entity) {
        super.hitEntity(entity);
        if(entity instanceof LivingEntity pLivingEntity) {
            StoneShotProjectile.breakTargetArmor(pLivingEntity, 5);
        }
    }

    public Optional<SoundEvent> hitSound() {
        return Optional.of(SoundEvents.f_144135_);
    }

    /**
     * Emits 30 particles of the default state of Blocks.f_50079_, spread 0.5 on each axis with
     * speed 0.15.
     */
    public void hitParticles(double x, double y, double z) {
        TensuraParticleHelper.spawnServerParticles(this.f_19853_, new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50079_.m_49966_()), x, y, z, 30, 0.5, 0.5, 0.5, 0.15, false);
    }

    public void flyingParticles() {
        // Emits at most one particle per call, and only when m_188501_ returns 0.8 or less.
        if((double)this.f_19796_.m_188501_() <= 0.8D) {
            // Each velocity component is draw * 0.05 - 0.05, so a draw of 0.5 gives -0.025 and a
            // draw of 0 gives -0.05.
            double dx = this.f_19853_.f_46441_.m_188500_() * 0.05D - 0.05D;
            double dy = this.f_19853_.f_46441_.m_188500_() * 0.05D - 0.05D;
            double dz = this.f_19853_.f_46441_.m_188500_() * 0.05D - 0.05D;

            // Each offset is (draw - 0.5) * 2, so draws of 0.25 and 0.75 place the particle 0.5 to
            // either side of the projectile on that axis.
            double x = (this.f_19853_.f_46441_.m_188500_() - (double)0.5F) * (double)2.0F;
            double y = (this.f_19853_.f_46441_.m_188500_() - (double)0.5F) * (double)2.0F;
            double z = (this.f_19853_.f_46441_.m_188500_() - (double)0.5F) * (double)2.0F;

            this.f_19853_.m_7106_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50079_.m_49966_()), this.m_20185_() + x, this.m_20186_() + y, this.m_20189_() + z, dx, dy, dz);
        }
    }
}

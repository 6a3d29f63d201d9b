/*
 * A piercing lightning lance that sticks in the first living entity it hits and then lands a
 * delayed second strike. The effect range doubles as a state flag. hitEntity attaches the lance
 * only while the flag reads -1, then sets it to -2 and jumps the tick counter to 100. The tick
 * override watches for -2, and at tick 140 it halves the damage, strikes again, sprays sparks
 * around the target and removes the lance.
 */
package com.github.jalrovia.tensura.entity.magic.projectile;

import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.entity.magic.TensuraProjectile;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.particle.TensuraParticles;

import java.util.Optional;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class LightningLanceProjectile extends TensuraProjectile {
    /**
     * Shared one-texture array, returned only while the lance is not stuck in anything.
     */
    protected static final ResourceLocation[] TEXTURES = {new ResourceLocation("tensura", "textures/entity/projectiles/lightning_lance.png")};

    public LightningLanceProjectile(EntityType<? extends LightningLanceProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public LightningLanceProjectile(Level levelIn, LivingEntity shooter) {
        super(TensuraEntityTypes.LIGHTNING_LANCE.get(), levelIn);
        this.m_5602_(shooter);
    }

    @Override
    public String getMagic() {
        return "tensura.wind_attack";
    }

    @Override
    public boolean piercingEntity() {
        return true;
    }

    @Override
    public ResourceLocation[] getTextureLocation() {
        // Hidden while stuck in a target
        if (this.m_20202_() != null) return null;
        return TEXTURES;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // -2 marks a lance stuck in a living target
        if (getEffectRange() == -2) {
            Entity entity = m_20202_();
            // If the holder is no longer a living entity or is dead, the lance removes itself at
            // once and skips the second strike.
            if (!(entity instanceof LivingEntity target) || !entity.m_6084_()) {
                this.m_146870_();
            } else {
                // Exact equality makes the strike fire on a single tick. Counting from the 100 set
                // on attach, that is 40 ticks after the hit.
                if (this.f_19797_ == 140) {
                    // The second strike deals half the current damage, so 10 becomes 5, then
                    // reuses the normal damage path.
                    this.setDamage(this.damage / 2);
                    this.dealDamage(entity);
                    TensuraParticleHelper.addServerParticlesAroundSelf(target, (ParticleOptions) TensuraParticles.LIGHTNING_SPARK.get());
                    this.m_146870_();
                }
            }
        }
    }

    @Override
    protected void hitEntity(Entity entity) {
        super.hitEntity(entity);
        // Attaches only to a target still alive after the first hit, and only from state -1. Once
        // the state is -2, later hits cannot re-attach the lance or reset its timer.
        if (entity.m_6084_() && getEffectRange() == -1) {
            this.m_7998_(entity, true);
            setEffectRange(-2);
            f_19797_ = 100;
        }
    }

    @Override
    public Optional<SoundEvent> hitSound() {
        return Optional.of(SoundEvents.f_12089_);
    }

    @Override
    public void hitParticles(double x, double y, double z) {
        TensuraParticleHelper.spawnServerParticles(this.f_19853_, (ParticleOptions) TensuraParticles.LIGHTNING_SPARK.get(), x, y, z, 10, 0.5D, 0.5D, 0.5D, 0.1D, false);
    }

    @Override
    public void flyingParticles() {
        // Each call spawns one spark at the lance's exact position with zero velocity, giving a
        // tight trail.
        this.f_19853_.m_7106_((ParticleOptions) TensuraParticles.LIGHTNING_SPARK.get(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0, 0);
    }
}

/*
 * Defines a flame orb projectile that keeps the base projectile's behaviour but uses a
 * seven-texture set and a fixed magic key. Its hit handling ignores Ifrit, Ifrit clone and
 * Salamander entities. Impacts play a sound and spawn two server particle bursts. While flying,
 * each call may add one heat particle near the orb.
 */
package com.github.jalrovia.tensura.entity.magic.skill;

import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.entity.IfritCloneEntity;
import com.github.jalrovia.tensura.entity.IfritEntity;
import com.github.jalrovia.tensura.entity.SalamanderEntity;
import com.github.jalrovia.tensura.entity.magic.TensuraProjectile;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.particle.TensuraParticles;

import java.util.Optional;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

import org.jetbrains.annotations.NotNull;

public class FlameOrbProjectile extends TensuraProjectile {
    /**
     * Seven texture paths under the tensura namespace, returned whole by getTextureLocation.
     */
    protected static final ResourceLocation[] TEXTURES =
            {new ResourceLocation("tensura", "textures/entity/projectiles/flame_orb/flame_orb_0.png"),
                    new ResourceLocation("tensura", "textures/entity/projectiles/flame_orb/flame_orb_1.png"),
                    new ResourceLocation("tensura", "textures/entity/projectiles/flame_orb/flame_orb_2.png"),
                    new ResourceLocation("tensura", "textures/entity/projectiles/flame_orb/flame_orb_3.png"),
                    new ResourceLocation("tensura", "textures/entity/projectiles/flame_orb/flame_orb_4.png"),
                    new ResourceLocation("tensura", "textures/entity/projectiles/flame_orb/flame_orb_5.png"),
                    new ResourceLocation("tensura", "textures/entity/projectiles/flame_orb/flame_orb_6.png")};

    public FlameOrbProjectile(EntityType<? extends FlameOrbProjectile> entityType, Level level) {
        super(entityType, level);
        this.setSize(0.5f);
    }

    /**
     * Takes its type from the FLAME_ORB registry entry and passes the shooter to m_5602_ before
     * sizing.
     */
    public FlameOrbProjectile(Level levelIn, LivingEntity shooter) {
        super((EntityType) TensuraEntityTypes.FLAME_ORB.get(), levelIn);
        this.m_5602_(shooter);
        this.setSize(0.5f);
    }

    @Override
    public String getMagic() {
        return "tensura.fire_attack";
    }

    @Override
    public boolean shouldDiscardInWater() {
        // Answers false, so the orb does not ask to be discarded in water.
        return false;
    }

    @Override
    public boolean shouldDiscardInLava() {
        // Also answers false for lava.
        return false;
    }

    @Override
    public ResourceLocation[] getTextureLocation() {
        return TEXTURES;
    }

    @Override
    public void setPosAndShoot(LivingEntity entity) {
        // The start point is entity.m_20182_() shifted on y only, by entity.m_20192_(). It is set
        // before shootFromRot runs.
        this.m_146884_(entity.m_20182_().m_82520_(0.0, (double)entity.m_20192_(), 0.0));
        this.shootFromRot(entity.m_20154_());
    }

    @Override
    protected void m_5790_(@NotNull EntityHitResult result) {
        // Fire creatures are not affected by the orb
        if (result.m_82443_() instanceof IfritEntity
                || result.m_82443_() instanceof IfritCloneEntity
                || result.m_82443_() instanceof SalamanderEntity) return;
        // These are instanceof checks, so subclasses of the three types are skipped too. Only
        // other targets reach the base hit handling.
        super.m_5790_(result);
    }

    @Override
    public Optional<SoundEvent> hitSound() {
        // Always present, so callers never get an empty Optional here.
        return Optional.of(SoundEvents.f_11913_);
    }

    @Override
    public void hitParticles(double x, double y, double z) {
        // One f_123813_ particle with spread 0.12 and speed 0.15, then ten HEAT_EFFECT particles
        // with spread 0.5 and speed 0.1.
        TensuraParticleHelper.spawnServerParticles(f_19853_, ParticleTypes.f_123813_, x, y, z, 1, 0.12, 0.12, 0.12, 0.15, false);
        TensuraParticleHelper.spawnServerParticles(f_19853_, (ParticleOptions) TensuraParticles.HEAT_EFFECT.get(), x, y, z, 10, 0.5, 0.5, 0.5, 0.1, false);
    }

    @Override
    public void flyingParticles() {
        // Adds at most one particle per call, only when f_19796_.m_188501_() is at most 0.8.
        if (f_19796_.m_188501_() <= 0.8) {
            // Each velocity part is a draw r times 0.05, minus 0.05. For example, r = 0.4 gives
            // -0.03.
            double dx = (f_19853_.f_46441_.m_188500_() * 0.05) - 0.05;
            double dy = (f_19853_.f_46441_.m_188500_() * 0.05) - 0.05;
            double dz = (f_19853_.f_46441_.m_188500_() * 0.05) - 0.05;

            // Each offset part is (r - 0.5) * 4, so r = 0.75 gives 1.0 and r = 0 gives -2.0.
            double x = ((f_19853_.f_46441_.m_188500_() - 0.5) * 4.0);
            double y = ((f_19853_.f_46441_.m_188500_() - 0.5) * 4.0);
            double z = ((f_19853_.f_46441_.m_188500_() - 0.5) * 4.0);

            // The particle sits at m_20185_(), m_20186_(), m_20189_() shifted by those offsets,
            // with dx, dy, dz as its velocity.
            f_19853_.m_7106_((ParticleOptions) TensuraParticles.HEAT_EFFECT.get(), m_20185_() + x, m_20186_() + y, m_20189_() + z, dx, dy, dz);
        }
    }
}

package com.github.jalrovia.tensura.api.entity.subclass;

import com.github.jalrovia.tensura.entity.projectile.MonsterSpitProjectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/**
 * A mob that spits MonsterSpitProjectiles. The spit asks its owner for its trail, its impact and
 * its hit; the defaults here fire the spits.
 */
public interface SpittingRangedMonster {
    /**
     * Called every tick of a flying spit.
     */
    void spitParticle(MonsterSpitProjectile projectile);

    /**
     * Called when a spit hits a living entity directly.
     */
    void spitHit(LivingEntity target);

    /**
     * Called on the server wherever a spit lands.
     */
    void impactEffect(MonsterSpitProjectile spit, double x, double y, double z);

    /**
     * Fires amount spits from the eyes at the target's eyes, at the given speed.
     */
    default void performRangedAttack(LivingEntity target, double speed, int amount) {
        // Only a LivingEntity has eyes and a level to fire from; other implementors fire nothing.
        if (!(this instanceof LivingEntity self)) return;
        this.shootSpits(self, target.m_146892_(), self.m_146892_(), speed, amount);
    }

    /**
     * Fires amount spits at the centre of a block, from eye height raised by yOffset (negative
     * lowers the mouth below the eyes).
     */
    default void performRangedAttack(BlockPos pos, double yOffset, int amount) {
        if (!(this instanceof LivingEntity self)) return;
        // Block shots always fly at speed 2.0 and aim at the block's centre, not its top face.
        this.shootSpits(self, Vec3.m_82512_(pos), self.m_146892_().m_82520_(0.0, yOffset, 0.0), 2.0, amount);
    }

    private void shootSpits(LivingEntity self, Vec3 target, Vec3 from, double speed, int amount) {
        // An amount of 0 or less fires nothing.
        for (int i = 0; i < amount; i++) {
            MonsterSpitProjectile spit = new MonsterSpitProjectile(self.f_19853_, self);
            spit.m_146884_(from);
            // Not normalised here; shoot scales the direction to the given speed.
            Vec3 direction = target.m_82546_(from);
            // Inaccuracy grows with the index: 0 for the first spit, 5 for the second, 10 for the
            // third, so a volley fans out.
            spit.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, (float) speed, 5.0F * i);
            self.f_19853_.m_7967_(spit);
        }
    }

    /**
     * Leaves amount particles around a flying spit.
     */
    default void particleSpawning(MonsterSpitProjectile projectile, ParticleOptions particle, int amount) {
        for (int i = 0; i < amount; i++) {
            // x and z spread across the projectile's width centred on it; y runs from its feet up
            // to its height.
            double x = projectile.m_20185_() + (projectile.getRandom().m_188500_() - 0.5) * projectile.m_20205_();
            double y = projectile.m_20186_() + projectile.getRandom().m_188500_() * projectile.m_20206_();
            double z = projectile.m_20189_() + (projectile.getRandom().m_188500_() - 0.5) * projectile.m_20205_();
            // Particles start at rest.
            projectile.f_19853_.m_7106_(particle, x, y, z, 0.0, 0.0, 0.0);
        }
    }
}

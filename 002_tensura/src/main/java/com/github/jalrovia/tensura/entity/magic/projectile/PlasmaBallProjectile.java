/*
 * Plasma ball built on the fire bolt projectile, at size 1.5 and not discarded in water. After the
 * parent tick, each server-side tick it applies getBurnTicks() through m_20254_ to living entities
 * within 4 blocks of its box that pass an owner and state filter. When the owner is a Player, it
 * also passes that player to m_6598_ on each of them. Impact and flight both pair the mod's
 * PLASMA_FIRE particle with a vanilla particle type.
 */
package com.github.jalrovia.tensura.entity.magic.projectile;

import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.particle.TensuraParticles;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PlasmaBallProjectile extends FireBoltProjectile {
    /**
     * Static array shared by every plasma ball, so frames are not rebuilt per call; valid indexes
     * are 0 to 5.
     */
    protected static final ResourceLocation[] TEXTURES = new ResourceLocation[]{new ResourceLocation("tensura", "textures/entity/projectiles/plasma_ball/plasma_ball_0.png"),
            new ResourceLocation("tensura", "textures/entity/projectiles/plasma_ball/plasma_ball_1.png"),
            new ResourceLocation("tensura", "textures/entity/projectiles/plasma_ball/plasma_ball_2.png"),
            new ResourceLocation("tensura", "textures/entity/projectiles/plasma_ball/plasma_ball_3.png"),
            new ResourceLocation("tensura", "textures/entity/projectiles/plasma_ball/plasma_ball_4.png"),
            new ResourceLocation("tensura", "textures/entity/projectiles/plasma_ball/plasma_ball_5.png")
    };

    public PlasmaBallProjectile(EntityType<? extends PlasmaBallProjectile> entityType, Level level) {
        super(entityType, level);
        // Both constructors set size 1.5 because the shooter constructor calls the parent
        // directly, not this(...).
        this.setSize(1.5F);
    }

    public PlasmaBallProjectile(Level levelIn, LivingEntity shooter) {
        super(TensuraEntityTypes.PLASMA_BALL.get(), levelIn);
        this.m_5602_(shooter);
        this.setSize(1.5F);
    }

    @Override
    public boolean shouldDiscardInWater() {
        // Returning false means the water-discard check never removes a plasma ball.
        return false;
    }

    @Override
    public ResourceLocation[] getTextureLocation() {
        return TEXTURES;
    }

    @Override
    public void m_8119_() {
        // The parent tick runs first on both sides; the area effect below then returns early when
        // m_5776_() is true.
        super.m_8119_();
        if (this.f_19853_.m_5776_()) return;
        // The search box is m_20191_() grown by 4 on each axis. With no owner, the first clause
        // accepts every entity; otherwise both m_7307_ and m_7306_ against the owner must be
        // false. Entities with m_5825_() true or already carrying f_19607_ are always dropped.
        List<LivingEntity> livingEntityList = this.f_19853_.m_6443_(LivingEntity.class, this.m_20191_().m_82400_(4.0D), (entity) ->
                (this.m_37282_() == null || !entity.m_7307_(this.m_37282_()) && !entity.m_7306_(this.m_37282_())) && !entity.m_5825_() &&
                        !entity.m_21023_(MobEffects.f_19607_));
        if (livingEntityList.isEmpty()) return;
        livingEntityList.forEach(livingEntity -> {
            livingEntity.m_20254_(this.getBurnTicks());
            // With a non-player owner or no owner, targets only get the burn ticks.
            if (this.m_37282_() instanceof Player player)
                livingEntity.m_6598_(player);
        });
    }

    @Override
    public void hitParticles(double x, double y, double z) {
        // Both bursts use 30 particles and spread 1.5, 0.1, 1.5, giving a wide, flat ring around
        // the hit point.
        TensuraParticleHelper.spawnServerParticles(this.f_19853_, TensuraParticles.PLASMA_FIRE.get(), x, y, z, 30, 1.5, 0.1, 1.5, 0.2, false);
        TensuraParticleHelper.spawnServerParticles(this.f_19853_, ParticleTypes.f_123799_, x, y, z, 30, 1.5, 0.1, 1.5, 0.2, false);
    }

    @Override
    public void flyingParticles() {
        Vec3 velocity = this.m_20184_();
        // The base point is one velocity step behind the current position. For example, X 10 with
        // velocity X 0.5 gives a base X of 9.5.
        double baseX = this.m_20185_() - velocity.f_82479_;
        double baseY = this.m_20186_() - velocity.f_82480_;
        double baseZ = this.m_20189_() - velocity.f_82481_;

        for (int i = 0; i < 8; i++) {
            // Random jitter scaled to a tenth, combined with a tenth of the velocity, so each of
            // the 8 particle pairs drifts slightly apart.
            Vec3 motion = this.vec3Random().m_82490_(0.10000000149011612D).m_82546_(this.m_20184_().m_82490_(0.10000000149011612D));
            Vec3 pos = vec3Random().m_82490_(0.30000001192092896D);

            // Both particles of a pair share one position, 0.5 above the base Y, and one motion,
            // so they overlap.
            this.f_19853_.m_7106_(TensuraParticles.PLASMA_FIRE.get(), baseX + pos.f_82479_, baseY + 0.5 + pos.f_82480_, baseZ + pos.f_82481_, motion.f_82479_, motion.f_82480_, motion.f_82481_);
            this.f_19853_.m_7106_(ParticleTypes.f_123762_, baseX + pos.f_82479_, baseY + 0.5 + pos.f_82480_, baseZ + pos.f_82481_, motion.f_82479_, motion.f_82480_, motion.f_82481_);
        }
    }
}

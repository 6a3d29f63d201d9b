/*
 * Small light-element grenade at size 0.4 that is discarded in neither water nor lava. It starts
 * at the shooter's position raised by m_20192_() and is aimed by m_20154_(). Its explosion flashes
 * particles and hits each living entity in getEffectRange() that passes the owner filter with 30
 * light damage. Effects follow only on hits that m_6469_ accepts.
 */
package com.github.jalrovia.tensura.entity.magic.projectile;

import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.entity.magic.TensuraProjectile;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.particle.TensuraParticles;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class SolarGrenadeProjectile extends TensuraProjectile {
    /**
     * Seven shared frames, indexes 0 to 6.
     */
    protected static final ResourceLocation[] TEXTURES = new ResourceLocation[]{new ResourceLocation("tensura", "textures/entity/projectiles/solar_grenade/solar_grenade_0.png"),
            new ResourceLocation("tensura", "textures/entity/projectiles/solar_grenade/solar_grenade_1.png"),
            new ResourceLocation("tensura", "textures/entity/projectiles/solar_grenade/solar_grenade_2.png"),
            new ResourceLocation("tensura", "textures/entity/projectiles/solar_grenade/solar_grenade_3.png"),
            new ResourceLocation("tensura", "textures/entity/projectiles/solar_grenade/solar_grenade_4.png"),
            new ResourceLocation("tensura", "textures/entity/projectiles/solar_grenade/solar_grenade_5.png"),
            new ResourceLocation("tensura", "textures/entity/projectiles/solar_grenade/solar_grenade_6.png")
    };

    public SolarGrenadeProjectile(EntityType<? extends SolarGrenadeProjectile> entityType, Level level) {
        super(entityType, level);
        this.setSize(0.4F);
    }

    public SolarGrenadeProjectile(Level levelIn, LivingEntity shooter) {
        super(TensuraEntityTypes.SOLAR_GRENADE.get(), levelIn);
        this.m_5602_(shooter);
        this.setSize(0.4F);
    }

    @Override
    public String getMagic() {
        // The same key is used for the indirect elemental attack built in explosion.
        return "tensura.light_attack";
    }

    @Override
    public boolean shouldDiscardInWater() {
        return false;
    }

    @Override
    public boolean shouldDiscardInLava() {
        return false;
    }

    @Override
    public ResourceLocation[] getTextureLocation() {
        return TEXTURES;
    }

    @Override
    public void setPosAndShoot(LivingEntity entity) {
        // Position is set before shooting so the shot leaves from the raised point. For example, a
        // shooter at Y 64 with m_20192_() of 1.62 starts the grenade at Y 65.62.
        this.m_146884_(entity.m_20182_().m_82520_(0, entity.m_20192_(), 0));
        this.shootFromRot(entity.m_20154_());
    }

    @Override
    public void explosion(double x, double y, double z) {
        // Two flash bursts: one with the helper's default argument and one passing 2.0.
        TensuraParticleHelper.addServerParticlesAroundSelf(this, TensuraParticles.SOLAR_FLASH.get());
        TensuraParticleHelper.addServerParticlesAroundSelf(this, TensuraParticles.SOLAR_FLASH.get(), 2.0);
        // Unlike the plasma ball, this filter has no state or effect checks. With no owner, every
        // living entity in range is hit.
        List<LivingEntity> livingEntityList = this.f_19853_.m_6443_(LivingEntity.class, this.m_20191_().m_82400_(this.getEffectRange()), (entityData) ->
                this.m_37282_() == null || !entityData.m_7307_(this.m_37282_()) && !entityData.m_7306_(this.m_37282_()));
        if (livingEntityList.isEmpty())
            return;
        for (LivingEntity target : livingEntityList) {
            // A new damage source is built for each target, tagged with MP cost and skill by
            // addSkillAndCost.
            DamageSource damagesource = TensuraDamageSources.indirectElementalAttack("tensura.light_attack", this, this.m_37282_(), true);
            // Effects are applied only when m_6469_ returns true; a target that refuses the damage
            // gets neither effect.
            if (target.m_6469_(DamageSourceHelper.addSkillAndCost(damagesource, this.getMpCost(), this.getSkill()), 30.0F)) {
                // Any configured mob effect is null-checked and applied before the fixed one.
                if (this.getMobEffect() != null)
                    target.m_7292_(this.getMobEffect());
                // The duration is 20 * 15 = 300 ticks at amplifier 1, with all three boolean flags
                // false.
                target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20 * 15, 1, false, false, false));
            }
        }
    }

    @Override
    public Optional<SoundEvent> hitSound() {
        return Optional.of(SoundEvents.f_11913_);
    }

    @Override
    public void hitParticles(double x, double y, double z) {
        // The impact uses one f_123747_ particle plus 10 solar flashes in a 0.5 spread.
        TensuraParticleHelper.spawnServerParticles(this.f_19853_, ParticleTypes.f_123747_, x, y, z, 1, 0.12, 0.12, 0.12, 0.15, false);
        TensuraParticleHelper.spawnServerParticles(this.f_19853_, TensuraParticles.SOLAR_FLASH.get(), x, y, z, 10, 0.5, 0.5, 0.5, 0.1, false);
    }

    @Override
    public void flyingParticles() {

    }
}

/*
 * BloodMistCloud is an AreaCloud that drains living targets within its radius. Its per-target
 * effect skips targets RaceHelper reports as bloodless and those allied with or identical to the
 * owner. It deals getDamage() with a blood-drain source carrying one thirtieth of the MP cost.
 * When that damage lands, the same amount is passed to the owner's m_5634_. bloodExplosion is a
 * one-shot burst that hits targets for ten times the damage at full MP cost, plays sound and
 * particles, then calls m_146870_. Each tick, while m_5776_ is true, it draws a dust cloud sized
 * by the visual radius.
 */
package com.github.jalrovia.tensura.entity.magic.field.cloud;

import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.race.RaceHelper;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;

import java.util.List;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class BloodMistCloud extends AreaCloud{
    public BloodMistCloud(EntityType<? extends Projectile> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Sets the BLOOD_MIST type and passes the given living entity to m_5602_.
     */
    public BloodMistCloud(Level level, LivingEntity entity) {
        this(TensuraEntityTypes.BLOOD_MIST.get(), level);
        this.m_5602_(entity);
    }

    @Override
    public void applyEffect(LivingEntity target, boolean instant) {
        if (RaceHelper.hasNoBlood(target)) return;
        Entity owner = this.m_37282_();
        if (owner instanceof LivingEntity living) {
            if (target.m_7307_(living) || target.m_7306_(living)) return;
        }
        // A null owner falls back to the shared BLOOD_DRAIN source.
        DamageSource bloodDrain = owner == null ? TensuraDamageSources.BLOOD_DRAIN: TensuraDamageSources.bloodDrain(owner);
        // The MP cost recorded per hit is divided by 30, so a cost of 300 records 10. m_5634_ on
        // the owner is called only when m_6469_ returns true.
        if (target.m_6469_(DamageSourceHelper.addSkillAndCost(bloodDrain, this.getMpCost() / 30.0, this.getSkill()), this.getDamage())) {
            if (owner instanceof LivingEntity living) {
                living.m_5634_(this.getDamage());
            }
        }
    }

    /**
     * Uses the same box-then-radius selection as AreaCloud.hitTarget but handles each target
     * inline rather than calling applyEffect, so the RaceHelper check does not run here.
     */
    public void bloodExplosion() {
        if (this.m_9236_().m_5776_()) return;
        List<LivingEntity> targets = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_());
        for (LivingEntity target : targets) {
            if (this.m_5603_(target)) {
                if (target.m_20275_(this.m_20185_(), this.m_20186_(), this.m_20189_()) < this.getRadius() * this.getRadius()) {
                    Entity owner = this.m_37282_();
                    if (owner instanceof LivingEntity living) {
                        if (target.m_7307_(living) || target.m_7306_(living)) continue;
                    }
                    DamageSource bloodDrain = owner == null ? TensuraDamageSources.BLOOD_DRAIN: TensuraDamageSources.bloodDrain(owner);
                    // Burst damage is ten times getDamage(): a damage of 2 deals 20, with the full
                    // MP cost attached.
                    target.m_6469_(DamageSourceHelper.addSkillAndCost(bloodDrain, this.getMpCost(), this.getSkill()), this.getDamage() * 10);
                    TensuraParticleHelper.addServerParticlesAroundSelf(target, ParticleTypes.f_123747_, 1.0D);
                }
            }
        }

        // Sound and particles play once at the cloud's position, after every target has been
        // processed and before m_146870_.
        this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 1.0F, 1.0F);
        ((ServerLevel)this.f_19853_).m_8767_(ParticleTypes.f_123747_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 3, 0.08, 0.08, 0.08, 0.15d);
        TensuraParticleHelper.serverParticleCloud(this.m_9236_(), this.f_19796_, ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 0.5D, this.m_20189_(), 0.01D, 0.5D, 4);
        this.m_146870_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Dust particles run after the superclass tick and only where m_5776_ is true.
        if (this.m_9236_().m_5776_()) {
            TensuraParticleHelper.particleCloud(this.m_9236_(), this.f_19796_, DustParticleOptions.f_123656_, this.m_20185_(), this.m_20186_() + 0.5D, this.m_20189_(), 0.01D, 0.15D, this.getVisualRadius());
        }
    }
}

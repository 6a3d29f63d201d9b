/*
 * Implements an owned barrier whose damage handler either scales physical hits by the owner's
 * toggled resistance skills or drains all remaining health when the attacker qualifies for an
 * instant break. Health changes happen only server-side on a non-removed entity. Reaching zero
 * discards the barrier and plays a break sound; otherwise a hit sound plays. The m_5834_ override
 * sets a flag and spawns particles around every barrier part.
 */
package com.github.jalrovia.tensura.entity.magic.barrier;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.ability.skill.unique.AntiSkill;
import com.github.jalrovia.tensura.registry.enchantment.TensuraEnchantments;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.skill.ResistanceSkills;
import com.github.jalrovia.tensura.registry.skill.UniqueSkills;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

public class RangedBarrierEntity extends BarrierEntity {

    public RangedBarrierEntity(Level level, LivingEntity summoner) {
        this(TensuraEntityTypes.BARRIER.get(), level);
        this.m_5602_(summoner);
    }

    public RangedBarrierEntity(EntityType<? extends RangedBarrierEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Gets Physical Resistance modifier
     *
     * @param source The damage source
     */
    private float getPhysicalResistances(DamageSource source) {
        // Returns a damage multiplier where 1 means full damage. Nullification is checked before
        // resistance, so it wins when both are toggled. For example, nullification with
        // reducingResistances true gives 0.5, so a 10-point hit deals 5.
        if (!(this.m_37282_() instanceof LivingEntity owner)) return 1.0F;
        if (!DamageSourceHelper.isPhysicalAttack(source)) return 1.0F;
        if (SkillUtils.isSkillToggled(owner, (ManasSkill) ResistanceSkills.PHYSICAL_ATTACK_NULLIFICATION.get()))
            return SkillUtils.reducingResistances(owner) ? 0.5F : 0;
        // Resistance alone halves damage, but when reducingResistances holds it is cancelled back
        // to full damage.
        if (SkillUtils.isSkillToggled(owner, (ManasSkill) ResistanceSkills.PHYSICAL_ATTACK_RESISTANCE.get()))
            return SkillUtils.reducingResistances(owner) ? 1 : 0.5F;
        return 1.0F;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_6673_(source)) {
            return false;
        } else {
            // On the client or after removal, nothing changes, yet the method still returns true
            // below, so callers see the hit as accepted.
            if (!this.f_19853_.m_5776_() && !this.m_213877_()) {
                // An instant-break attacker sets amount to the current health, so the subtraction
                // below lands exactly on zero and takes the destroy branch.
                if (source.m_7640_() instanceof LivingEntity attacker && shouldInstaBreak(attacker, this.m_37282_()))
                    amount = this.getHealth();
                else amount *= getPhysicalResistances(source);

                this.setHealth(this.getHealth() - amount);
                this.m_5834_();

                this.m_146852_(GameEvent.f_223706_, source.m_7639_());
                // Any value at or below zero counts as broken, including overshoot from large
                // scaled hits.
                if (this.getHealth() <= 0.0F) {
                    this.m_146870_();
                    this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_144242_, this.m_5720_(), 2.0F, 1.0F);
                } else {
                    this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12346_, this.m_5720_(), 2.0F, 1.0F);
                }
            }

            return true;
        }
    }

    /**
     * Each check is independent, and the first one that passes returns true. The
     * MAGIC_INTERFERENCE case also needs a living target and compares MP: for example, attacker MP
     * 100 breaks a target whose MP is below 150. A null or non-living target only fails that last
     * case.
     */
    public static boolean shouldInstaBreak(LivingEntity attacker, @Nullable Entity target) {
        if (((AntiSkill) UniqueSkills.ANTI_SKILL.get()).isInSlot(attacker) || SkillUtils.isSkillToggled(attacker, (ManasSkill) UniqueSkills.ANTI_SKILL.get()))
            return true;
        if (SkillUtils.isSkillToggled(attacker, (ManasSkill) UniqueSkills.COOK.get())) return true;
        if (attacker.m_21205_().getEnchantmentLevel((Enchantment) TensuraEnchantments.BARRIER_PIERCING.get()) > 0) return true;
        if (attacker.m_21205_().getEnchantmentLevel((Enchantment) TensuraEnchantments.MAGIC_INTERFERENCE.get()) > 0 && target instanceof LivingEntity entity) {
            return SkillHelper.getMP(entity, false) < SkillHelper.getMP(attacker, false) * 1.5;
        }
        return false;
    }

    @Override
    protected void m_5834_() {
        // Sets the flag, then emits three rounds of particles at radius 0.5 around each part, so
        // the hit is visible over the whole barrier.
        this.f_19864_ = true;
        for (BarrierPart part : this.parts) {
            part.addServerParticlesAroundSelf(ParticleTypes.f_123790_, 0.5d);
            part.addServerParticlesAroundSelf(ParticleTypes.f_123790_, 0.5d);
            part.addServerParticlesAroundSelf(ParticleTypes.f_123790_, 0.5d);
        }
    }
}

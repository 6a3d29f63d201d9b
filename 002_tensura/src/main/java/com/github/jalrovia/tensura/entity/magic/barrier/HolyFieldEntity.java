/*
 * Runs a barrier that stays attached to its owner and shuts down abilities of others inside it.
 * Each m_8119_ call moves it to the owner's x and z with y lowered by half of getRadius, and
 * removes it once there is no owner. applyEffect gives each non-owner, non-allied target
 * ENERGY_BLOCKADE, MAGIC_INTERFERENCE and SPATIAL_BLOCKADE for 40. canWalkThrough always lets the
 * owner pass and lets a living entity pass unless it carries all three of those effects.
 */
package com.github.jalrovia.tensura.entity.magic.barrier;

import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class HolyFieldEntity extends BarrierEntity {
    public HolyFieldEntity(Level world, LivingEntity owner) {
        this((EntityType) TensuraEntityTypes.HOLY_FIELD.get(), world);
        this.m_5602_(owner);
    }

    public HolyFieldEntity(EntityType<? extends HolyFieldEntity> type, Level world) {
        super(type, world);
    }

    public boolean m_6783_(double distance) {
        return true;
    }

    public boolean blockBuilding() {
        return false;
    }

    public boolean canWalkThrough(Entity otherEntity) {
        Entity owner = this.m_37282_();
        if (otherEntity == owner) {
            return true;
        } else {
            // Because the checks are joined by OR, passage is refused only when all three effects
            // are present; a non-living entity other than the owner is always refused.
            return otherEntity instanceof LivingEntity && (!((LivingEntity)otherEntity).m_21023_(TensuraMobEffects.ENERGY_BLOCKADE.get()) || !((LivingEntity)otherEntity).m_21023_(TensuraMobEffects.MAGIC_INTERFERENCE.get()) || !((LivingEntity)otherEntity).m_21023_(TensuraMobEffects.SPATIAL_BLOCKADE.get()));
        }
    }

    public boolean m_6469_(DamageSource damageSource, float v) {
        return false;
    }

    public void m_8119_() {
        super.m_8119_();
        Entity owner = this.m_37282_();
        if (owner != null) {
            // With radius 8 the barrier sits 4 below the owner's m_20186_.
            this.m_6034_(owner.m_20185_(), owner.m_20186_() - (double)(this.getRadius() / 2.0F), owner.m_20189_());
        } else {
            this.m_146870_();
        }

    }

    public void applyEffect(LivingEntity target) {
        Entity owner = this.m_37282_();
        if ((owner == null || !target.m_7307_(owner)) && target != owner) {
            // ENERGY_BLOCKADE alone gets amplifier 4; the other two use 0.
            target.m_7292_(new MobEffectInstance(TensuraMobEffects.ENERGY_BLOCKADE.get(), 40, 4, false, false, false));
            target.m_7292_(new MobEffectInstance(TensuraMobEffects.MAGIC_INTERFERENCE.get(), 40, 0, false, false, false));
            target.m_7292_(new MobEffectInstance(TensuraMobEffects.SPATIAL_BLOCKADE.get(), 40, 0, false, false, false));
        }
    }
}

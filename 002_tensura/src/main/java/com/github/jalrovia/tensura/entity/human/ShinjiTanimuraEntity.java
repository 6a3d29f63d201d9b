/*
 * Declares a player-like humanoid with its own attribute table and one method that puts two timed
 * mob effects on a target, crediting both to this entity.
 */
package com.github.jalrovia.tensura.entity.human;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * Shinji Tanimura, a summoned otherworlder who spreads a virus with what he throws.
 */
public class ShinjiTanimuraEntity extends PlayerLikeEntity {
    /**
     * Forwards type and level unchanged to PlayerLikeEntity.
     */
    public ShinjiTanimuraEntity(EntityType<? extends ShinjiTanimuraEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Sets five values (6, 8, 70, 0.25, 32) and no Forge attack range. Its 70 sits between the
     * otherworlders' 60 and 80.
     */
    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22284_, 6.0)
                .m_22268_(Attributes.f_22281_, 8.0)
                .m_22268_(Attributes.f_22276_, 70.0)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22265_();
    }

    /**
     * His virus: poison and weakness for ten seconds.
     */
    public void applyVirus(LivingEntity target) {
        // The duration of 200 ticks is ten seconds at twenty ticks a second. Amplifier 1 shows as
        // level II. The flags mean not ambient, particles visible and icon shown. Passing this as
        // the source credits the effect to this entity.
        target.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 200, 1, false, true, true), this);
        // Uses the same duration, flags and source, but amplifier 0, the effect's first level.
        target.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 200, 0, false, true, true), this);
    }
}

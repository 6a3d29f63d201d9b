/*
 * Extends the orc with only a constructor and its own attribute defaults; OrcDisasterEntity builds
 * on it the same way.
 */
package com.github.jalrovia.tensura.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;

/**
 * An orc lord: an orc grown huge, leading the orcs around it.
 */
public class OrcLordEntity extends OrcEntity {
    public OrcLordEntity(EntityType<? extends OrcLordEntity> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier setAttributes() {
        // Starts a fresh chain from the mob base rather than from the orc's values. It sets eight
        // attributes, two of them Forge ones: swim speed 2.0 and attack range 2.0.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22281_, 12.0)
                .m_22268_(Attributes.f_22276_, 150.0)
                .m_22268_(Attributes.f_22284_, 8.0)
                .m_22268_(Attributes.f_22279_, 0.22)
                .m_22268_(Attributes.f_22277_, 48.0)
                .m_22268_(Attributes.f_22278_, 0.8)
                .m_22268_(ForgeMod.SWIM_SPEED.get(), 2.0)
                .m_22268_(ForgeMod.ATTACK_RANGE.get(), 2.0)
                .m_22265_();
    }
}

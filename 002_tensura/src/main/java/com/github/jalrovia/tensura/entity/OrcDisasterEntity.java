/*
 * Extends the orc lord and changes only the attribute defaults, so all behaviour comes from
 * OrcLordEntity and OrcEntity.
 */
package com.github.jalrovia.tensura.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;

/**
 * The orc disaster: an orc lord become a calamity.
 */
public class OrcDisasterEntity extends OrcLordEntity {
    public OrcDisasterEntity(EntityType<? extends OrcDisasterEntity> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier setAttributes() {
        // Static, so it hides OrcLordEntity.setAttributes rather than overriding it. It builds a
        // fresh chain over the same eight attributes, each value at least as high, e.g. f_22276_
        // 400 against 150 and ATTACK_RANGE 3 against 2.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22281_, 25.0)
                .m_22268_(Attributes.f_22276_, 400.0)
                .m_22268_(Attributes.f_22284_, 15.0)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22277_, 64.0)
                .m_22268_(Attributes.f_22278_, 1.0)
                .m_22268_(ForgeMod.SWIM_SPEED.get(), 2.0)
                .m_22268_(ForgeMod.ATTACK_RANGE.get(), 3.0)
                .m_22265_();
    }
}

/*
 * Declares a player-like humanoid whose only own code is its attribute table.
 */
package com.github.jalrovia.tensura.entity.human;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * Shogo Taguchi, a summoned otherworlder brawler.
 */
public class ShogoTaguchiEntity extends PlayerLikeEntity {
    /**
     * Forwards type and level unchanged to PlayerLikeEntity.
     */
    public ShogoTaguchiEntity(EntityType<? extends ShogoTaguchiEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Uses 10, 14, 100, 0.28 and 32 with no Forge attack range. Against ShizuEntity it differs in
     * the second value (14 vs 15), the third (100 vs 120) and the missing range.
     */
    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22284_, 10.0)
                .m_22268_(Attributes.f_22281_, 14.0)
                .m_22268_(Attributes.f_22276_, 100.0)
                .m_22268_(Attributes.f_22279_, 0.28)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22265_();
    }
}

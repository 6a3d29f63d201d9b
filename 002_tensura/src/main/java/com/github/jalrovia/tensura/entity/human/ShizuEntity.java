/*
 * Declares a player-like humanoid whose only own code is its attribute table.
 */
package com.github.jalrovia.tensura.entity.human;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;

/**
 * Shizu, the otherworlder who carries the fire spirit Ifrit.
 */
public class ShizuEntity extends PlayerLikeEntity {
    /**
     * Forwards type and level unchanged to PlayerLikeEntity.
     */
    public ShizuEntity(EntityType<? extends ShizuEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Uses 10, 15, 120, 0.28 and 32 plus Forge's attack range of 2.0. The second and third values
     * match FolgenEntity, but there is no sixth attribute like Folgen's 0.6.
     */
    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22284_, 10.0)
                .m_22268_(Attributes.f_22281_, 15.0)
                .m_22268_(Attributes.f_22276_, 120.0)
                .m_22268_(Attributes.f_22279_, 0.28)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22268_(ForgeMod.ATTACK_RANGE.get(), 2.0)
                .m_22265_();
    }
}

/*
 * Declares a player-like humanoid that adds only an attribute table to PlayerLikeEntity.
 */
package com.github.jalrovia.tensura.entity.human;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;

/**
 * Kyoya Tachibana, a summoned otherworlder swordsman.
 */
public class KyoyaTachibanaEntity extends PlayerLikeEntity {
    /**
     * Narrowed to its own entity type and forwarded unchanged to PlayerLikeEntity.
     */
    public KyoyaTachibanaEntity(EntityType<? extends KyoyaTachibanaEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Sets five attribute values (8, 12, 80, 0.28, 32) plus Forge's attack range of 2.0. It gives
     * no value to the attribute that FolgenEntity sets to 0.6.
     */
    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22284_, 8.0)
                .m_22268_(Attributes.f_22281_, 12.0)
                .m_22268_(Attributes.f_22276_, 80.0)
                .m_22268_(Attributes.f_22279_, 0.28)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22268_(ForgeMod.ATTACK_RANGE.get(), 2.0)
                .m_22265_();
    }
}

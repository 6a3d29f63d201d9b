/*
 * Declares a player-like humanoid that adds only an attribute table to what PlayerLikeEntity
 * provides.
 */
package com.github.jalrovia.tensura.entity.human;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;

/**
 * Hinata Sakaguchi, captain of the Holy Knights, feared by monsters far and wide.
 */
public class HinataSakaguchiEntity extends PlayerLikeEntity {
    /**
     * Forwards type and level unchanged to PlayerLikeEntity's protected constructor; nothing else
     * is set here.
     */
    public HinataSakaguchiEntity(EntityType<? extends HinataSakaguchiEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Sets the same seven attributes as FolgenEntity with its own values: 20, 30, 300, 0.3, 64 and
     * 0.8, plus Forge's attack range of 2.0. Its 300 and 64 are the largest third and fifth values
     * of any table here.
     */
    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22284_, 20.0)
                .m_22268_(Attributes.f_22281_, 30.0)
                .m_22268_(Attributes.f_22276_, 300.0)
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22277_, 64.0)
                .m_22268_(Attributes.f_22278_, 0.8)
                .m_22268_(ForgeMod.ATTACK_RANGE.get(), 2.0)
                .m_22265_();
    }
}

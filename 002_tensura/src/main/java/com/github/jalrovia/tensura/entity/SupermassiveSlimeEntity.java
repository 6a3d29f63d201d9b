/*
 * Subclass of SlimeEntity that changes only its attribute defaults and the spawn roll; setSize,
 * the produce timer and the animation all come from the parent.
 */
package com.github.jalrovia.tensura.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * A slime grown enormous: it spawns at size 8 to 10, with the health that size gives.
 */
public class SupermassiveSlimeEntity extends SlimeEntity {
    public SupermassiveSlimeEntity(EntityType<? extends SupermassiveSlimeEntity> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier setAttributes() {
        // The f_22276_ and f_22281_ values here are replaced at spawn, because the parent spawn
        // hook calls setSize: a size-9 spawn gets 162 and 9.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 100.0)
                .m_22268_(Attributes.f_22281_, 8.0)
                .m_22268_(Attributes.f_22279_, 0.2)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22268_(Attributes.f_22278_, 0.5)
                .m_22265_();
    }

    protected int getSpawnSize() {
        // The same three-outcome roll as the parent, offset to start at 8. A roll of 2 gives size
        // 10, and so 200 for f_22276_.
        return 8 + this.f_19796_.m_188503_(3);
    }
}

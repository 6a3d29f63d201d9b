/*
 * Declares a SlimeEntity subtype whose only code is its own base attribute set. Any behaviour
 * comes from SlimeEntity.
 */
package com.github.jalrovia.tensura.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * A slime of living metal: heavily armoured and hard to push.
 */
public class MetalSlimeEntity extends SlimeEntity {
    public MetalSlimeEntity(EntityType<? extends MetalSlimeEntity> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier setAttributes() {
        // Builds from Mob.m_21552_() with six values, for example 20.0 for f_22284_ and 0.8 for
        // f_22278_. f_22276_ stays at 8.0.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 8.0)
                .m_22268_(Attributes.f_22281_, 4.0)
                .m_22268_(Attributes.f_22284_, 20.0)
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22277_, 16.0)
                .m_22268_(Attributes.f_22278_, 0.8)
                .m_22265_();
    }
}

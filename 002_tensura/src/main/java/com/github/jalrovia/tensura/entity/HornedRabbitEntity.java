/*
 * Declares a small tamable rabbit mob whose only code is its base attribute set.
 */
package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * A small rabbit with a sharp horn that charges those who come too close.
 */
public class HornedRabbitEntity extends TensuraTamableEntity {
    public HornedRabbitEntity(EntityType<? extends HornedRabbitEntity> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier setAttributes() {
        // Builds from Mob.m_21552_() with four values, for example 8.0 for f_22276_ and 3.0 for
        // f_22281_, then finishes with m_22265_().
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 8.0)
                .m_22268_(Attributes.f_22281_, 3.0)
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22277_, 16.0)
                .m_22265_();
    }
}

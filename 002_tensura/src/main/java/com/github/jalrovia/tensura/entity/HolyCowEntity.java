/*
 * Declares a tamable cow mob with no behaviour of its own beyond a base attribute set.
 */
package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * A cow blessed with holy power; a peaceful farm creature.
 */
public class HolyCowEntity extends TensuraTamableEntity {
    public HolyCowEntity(EntityType<? extends HolyCowEntity> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier setAttributes() {
        // Builds from Mob.m_21552_() with three values, for example 10.0 for f_22276_. f_22281_ is
        // not set here, unlike on the horned rabbit.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0)
                .m_22268_(Attributes.f_22279_, 0.2)
                .m_22268_(Attributes.f_22277_, 16.0)
                .m_22265_();
    }
}

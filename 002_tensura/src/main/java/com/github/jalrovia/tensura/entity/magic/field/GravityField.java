package com.github.jalrovia.tensura.entity.magic.field;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Gravity Field: an area where gravity weighs down whatever stands in it.
 */
public class GravityField extends AreaField {
    /**
     * All behaviour comes from AreaField; this class adds nothing of its own.
     */
    public GravityField(EntityType<? extends GravityField> entityType, Level level) {
        super(entityType, level);
    }
}

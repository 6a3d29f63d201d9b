package com.github.jalrovia.tensura.entity.magic.field;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class GravityField extends AreaField {
    public GravityField(EntityType<? extends GravityField> entityType, Level level) {
        super(entityType, level);
    }
}

package com.github.jalrovia.tensura.entity.magic.field;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class HellFlare extends AreaField {
    public HellFlare(EntityType<? extends HellFlare> entityType, Level level) {
        super(entityType, level);
    }
}

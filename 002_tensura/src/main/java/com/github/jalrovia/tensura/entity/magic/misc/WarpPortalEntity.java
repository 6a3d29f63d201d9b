package com.github.jalrovia.tensura.entity.magic.misc;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class WarpPortalEntity extends Entity {
    public WarpPortalEntity(EntityType<? extends WarpPortalEntity> entityType, Level level) {
        super(entityType, level);
    }
}

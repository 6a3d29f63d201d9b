package com.github.jalrovia.tensura.entity.human;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class KiraraMizutaniEntity extends PlayerLikeEntity {
    public KiraraMizutaniEntity(EntityType<? extends KiraraMizutaniEntity> entityType, Level level) {
        super(entityType, level);
    }
}

package com.github.jalrovia.tensura.entity.human;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class CloneEntity extends PlayerLikeEntity {
    public CloneEntity(EntityType<? extends CloneEntity> entityType, Level level) {
        super(entityType, level);
    }
}

package com.github.jalrovia.tensura.entity.human;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class FolgenEntity extends PlayerLikeEntity {
    public FolgenEntity(EntityType<? extends FolgenEntity> entityType, Level level) {
        super(entityType, level);
    }
}

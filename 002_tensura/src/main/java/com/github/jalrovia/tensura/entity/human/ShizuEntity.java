package com.github.jalrovia.tensura.entity.human;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ShizuEntity extends PlayerLikeEntity {
    public ShizuEntity(EntityType<? extends ShizuEntity> entityType, Level level) {
        super(entityType, level);
    }
}

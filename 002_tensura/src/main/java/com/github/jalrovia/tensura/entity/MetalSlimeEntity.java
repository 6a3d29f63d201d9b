package com.github.jalrovia.tensura.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class MetalSlimeEntity extends SlimeEntity {
    public MetalSlimeEntity(EntityType<? extends MetalSlimeEntity> entityType, Level level) {
        super(entityType, level);
    }
}

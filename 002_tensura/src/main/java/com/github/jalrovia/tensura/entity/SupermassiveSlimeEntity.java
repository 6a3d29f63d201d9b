package com.github.jalrovia.tensura.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class SupermassiveSlimeEntity extends SlimeEntity {
    public SupermassiveSlimeEntity(EntityType<? extends SupermassiveSlimeEntity> entityType, Level level) {
        super(entityType, level);
    }
}

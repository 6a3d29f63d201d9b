package com.github.jalrovia.tensura.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class OrcDisasterEntity extends OrcLordEntity {
    public OrcDisasterEntity(EntityType<? extends OrcDisasterEntity> entityType, Level level) {
        super(entityType, level);
    }
}

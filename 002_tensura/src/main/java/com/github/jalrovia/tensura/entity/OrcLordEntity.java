package com.github.jalrovia.tensura.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class OrcLordEntity extends OrcEntity {
    public OrcLordEntity(EntityType<? extends OrcLordEntity> entityType, Level level) {
        super(entityType, level);
    }
}

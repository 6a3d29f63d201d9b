package com.github.jalrovia.tensura.entity.human;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ShinjiTanimuraEntity extends PlayerLikeEntity {
    public ShinjiTanimuraEntity(EntityType<? extends ShinjiTanimuraEntity> entityType, Level level) {
        super(entityType, level);
    }
}

package com.github.jalrovia.tensura.entity.human;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ShinRyuseiEntity extends PlayerLikeEntity {
    public ShinRyuseiEntity(EntityType<? extends ShinRyuseiEntity> entityType, Level level) {
        super(entityType, level);
    }
}

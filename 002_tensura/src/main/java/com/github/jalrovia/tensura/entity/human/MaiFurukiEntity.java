package com.github.jalrovia.tensura.entity.human;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class MaiFurukiEntity extends PlayerLikeEntity {
    public MaiFurukiEntity(EntityType<? extends MaiFurukiEntity> entityType, Level level) {
        super(entityType, level);
    }
}

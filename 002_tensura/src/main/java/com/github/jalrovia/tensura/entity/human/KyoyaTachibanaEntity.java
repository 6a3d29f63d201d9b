package com.github.jalrovia.tensura.entity.human;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class KyoyaTachibanaEntity extends PlayerLikeEntity {
    public KyoyaTachibanaEntity(EntityType<? extends KyoyaTachibanaEntity> entityType, Level level) {
        super(entityType, level);
    }
}

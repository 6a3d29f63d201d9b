package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.entity.human.PlayerLikeEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class GoblinEntity extends PlayerLikeEntity {
    public GoblinEntity(EntityType<? extends GoblinEntity> entityType, Level level) {
        super(entityType, level);
    }
}

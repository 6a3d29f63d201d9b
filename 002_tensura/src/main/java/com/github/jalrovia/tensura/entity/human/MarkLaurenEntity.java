package com.github.jalrovia.tensura.entity.human;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class MarkLaurenEntity extends PlayerLikeEntity {
    public MarkLaurenEntity(EntityType<? extends MarkLaurenEntity> entityType, Level level) {
        super(entityType, level);
    }
}

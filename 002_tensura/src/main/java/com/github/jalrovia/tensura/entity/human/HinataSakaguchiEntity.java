package com.github.jalrovia.tensura.entity.human;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class HinataSakaguchiEntity extends PlayerLikeEntity {
    public HinataSakaguchiEntity(EntityType<? extends HinataSakaguchiEntity> entityType, Level level) {
        super(entityType, level);
    }
}

package com.github.jalrovia.tensura.entity.human;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ShogoTaguchiEntity extends PlayerLikeEntity {
    public ShogoTaguchiEntity(EntityType<? extends ShogoTaguchiEntity> entityType, Level level) {
        super(entityType, level);
    }
}

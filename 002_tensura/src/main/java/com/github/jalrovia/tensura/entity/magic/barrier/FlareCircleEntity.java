package com.github.jalrovia.tensura.entity.magic.barrier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class FlareCircleEntity extends BarrierEntity {
    public FlareCircleEntity(EntityType<? extends FlareCircleEntity> entityType, Level level) {
        super(entityType, level);
    }
}

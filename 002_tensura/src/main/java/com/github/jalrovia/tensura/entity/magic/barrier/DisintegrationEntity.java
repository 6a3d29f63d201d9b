package com.github.jalrovia.tensura.entity.magic.barrier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class DisintegrationEntity extends BarrierEntity {
    public DisintegrationEntity(EntityType<? extends DisintegrationEntity> entityType, Level level) {
        super(entityType, level);
    }
}

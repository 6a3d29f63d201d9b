package com.github.jalrovia.tensura.entity.magic.barrier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class DarkCubeEntity extends BarrierEntity {
    public DarkCubeEntity(EntityType<? extends DarkCubeEntity> entityType, Level level) {
        super(entityType, level);
    }
}

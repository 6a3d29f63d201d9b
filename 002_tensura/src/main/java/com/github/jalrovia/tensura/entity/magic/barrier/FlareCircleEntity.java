package com.github.jalrovia.tensura.entity.magic.barrier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Flare Circle: a ring of fire raised around a point, burning what stands in it.
 */
public class FlareCircleEntity extends BarrierEntity {
    /**
     * Passes type and level straight to BarrierEntity and adds nothing else.
     */
    public FlareCircleEntity(EntityType<? extends FlareCircleEntity> entityType, Level level) {
        super(entityType, level);
    }
}

package com.github.jalrovia.tensura.entity.magic.barrier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Dark Cube: a cube of darkness that shuts in whatever it closes around.
 */
public class DarkCubeEntity extends BarrierEntity {
    /**
     * Takes all behaviour from BarrierEntity; only its type sets it apart.
     */
    public DarkCubeEntity(EntityType<? extends DarkCubeEntity> entityType, Level level) {
        super(entityType, level);
    }
}

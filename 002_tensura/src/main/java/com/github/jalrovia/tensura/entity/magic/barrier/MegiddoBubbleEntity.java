/*
 * Gives the Megiddo bubble its own entity class that adds no fields or overrides, inheriting
 * everything from BarrierEntity.
 */
package com.github.jalrovia.tensura.entity.magic.barrier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * A bubble raised by the Megiddo spell.
 */
public class MegiddoBubbleEntity extends BarrierEntity {
    public MegiddoBubbleEntity(EntityType<? extends MegiddoBubbleEntity> entityType, Level level) {
        super(entityType, level);
    }
}

package com.github.jalrovia.tensura.entity.magic.barrier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Acid Rain: an area of corrosive rain held like a barrier.
 */
public class AcidRainEntity extends BarrierEntity {
    /**
     * Uses BarrierEntity's defaults: radius 3, height 3, life 200 ticks, health 100.
     */
    public AcidRainEntity(EntityType<? extends AcidRainEntity> entityType, Level level) {
        super(entityType, level);
    }
}

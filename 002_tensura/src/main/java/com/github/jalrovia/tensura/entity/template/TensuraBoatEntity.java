package com.github.jalrovia.tensura.entity.template;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.level.Level;

public class TensuraBoatEntity extends Boat {
    public TensuraBoatEntity(EntityType<? extends TensuraBoatEntity> entityType, Level level) {
        super(entityType, level);
    }
}

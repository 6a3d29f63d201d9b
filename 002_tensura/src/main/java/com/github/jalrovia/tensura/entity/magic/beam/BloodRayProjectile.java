package com.github.jalrovia.tensura.entity.magic.beam;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class BloodRayProjectile extends BeamProjectile {
    public BloodRayProjectile(EntityType<? extends BloodRayProjectile> entityType, Level level) {
        super(entityType, level);
    }
}

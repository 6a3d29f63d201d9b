package com.github.jalrovia.tensura.entity.magic.beam;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Spatial Ray: a beam of cut space held from the caster.
 */
public class SpatialRayProjectile extends BeamProjectile {
    /**
     * Takes every behaviour from BeamProjectile unchanged.
     */
    public SpatialRayProjectile(EntityType<? extends SpatialRayProjectile> entityType, Level level) {
        super(entityType, level);
    }
}

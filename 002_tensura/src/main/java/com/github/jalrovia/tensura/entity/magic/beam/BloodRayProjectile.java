package com.github.jalrovia.tensura.entity.magic.beam;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Blood Ray: a beam of blood held from the caster.
 */
public class BloodRayProjectile extends BeamProjectile {
    /**
     * Takes every behaviour from BeamProjectile unchanged.
     */
    public BloodRayProjectile(EntityType<? extends BloodRayProjectile> entityType, Level level) {
        super(entityType, level);
    }
}

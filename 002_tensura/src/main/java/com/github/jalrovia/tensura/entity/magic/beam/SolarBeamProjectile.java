package com.github.jalrovia.tensura.entity.magic.beam;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Solar Beam: a beam of concentrated sunlight held from the caster.
 */
public class SolarBeamProjectile extends BeamProjectile {
    /**
     * Takes every behaviour from BeamProjectile unchanged.
     */
    public SolarBeamProjectile(EntityType<? extends SolarBeamProjectile> entityType, Level level) {
        super(entityType, level);
    }
}

package com.github.jalrovia.tensura.entity.magic.beam;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Darkness Cannon: a beam of darkness held from the caster.
 */
public class DarknessCannonProjectile extends BeamProjectile {
    /**
     * Passes type and level to BeamProjectile and adds nothing more.
     */
    public DarknessCannonProjectile(EntityType<? extends DarknessCannonProjectile> entityType, Level level) {
        super(entityType, level);
    }
}

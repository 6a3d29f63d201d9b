package com.github.jalrovia.tensura.entity.magic.beam;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Black Lightning Blast: a beam of black lightning held from the caster.
 */
public class BlackLightningBlastProjectile extends BeamProjectile {
    /**
     * Adds nothing to BeamProjectile; the type alone distinguishes it.
     */
    public BlackLightningBlastProjectile(EntityType<? extends BlackLightningBlastProjectile> entityType, Level level) {
        super(entityType, level);
    }
}

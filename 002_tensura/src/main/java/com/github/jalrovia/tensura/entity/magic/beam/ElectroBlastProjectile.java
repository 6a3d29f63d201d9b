package com.github.jalrovia.tensura.entity.magic.beam;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Electro Blast: a beam of lightning held from the caster.
 */
public class ElectroBlastProjectile extends BeamProjectile {
    /**
     * Takes every behaviour from BeamProjectile unchanged.
     */
    public ElectroBlastProjectile(EntityType<? extends ElectroBlastProjectile> entityType, Level level) {
        super(entityType, level);
    }
}

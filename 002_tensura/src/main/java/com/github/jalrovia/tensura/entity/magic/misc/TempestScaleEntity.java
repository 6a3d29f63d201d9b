/*
 * Declares the tempest scale projectile type; beyond its own constructor it adds nothing, so all
 * of its behaviour comes from TensuraProjectile.
 */
package com.github.jalrovia.tensura.entity.magic.misc;

import com.github.jalrovia.tensura.entity.magic.TensuraProjectile;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * A tempest scale thrown as a projectile.
 */
public class TempestScaleEntity extends TensuraProjectile {
    public TempestScaleEntity(EntityType<? extends TempestScaleEntity> entityType, Level level) {
        super(entityType, level);
    }
}

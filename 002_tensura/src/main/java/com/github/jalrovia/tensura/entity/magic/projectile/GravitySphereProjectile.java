/*
 * Declares the gravity sphere projectile type; apart from its constructor it adds nothing, so all
 * its behaviour comes from TensuraProjectile.
 */
package com.github.jalrovia.tensura.entity.magic.projectile;

import com.github.jalrovia.tensura.entity.magic.TensuraProjectile;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * A sphere of condensed gravity.
 */
public class GravitySphereProjectile extends TensuraProjectile {
    public GravitySphereProjectile(EntityType<? extends GravitySphereProjectile> entityType, Level level) {
        super(entityType, level);
    }
}

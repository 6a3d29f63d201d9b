/*
 * Declares the fire ball projectile type; apart from its constructor it adds nothing, so its
 * behaviour comes from TensuraProjectile.
 */
package com.github.jalrovia.tensura.entity.magic.projectile;

import com.github.jalrovia.tensura.entity.magic.TensuraProjectile;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * A ball of fire.
 */
public class FireBallProjectile extends TensuraProjectile {
    public FireBallProjectile(EntityType<? extends FireBallProjectile> entityType, Level level) {
        super(entityType, level);
    }
}

/*
 * Declares the poison ball projectile type; apart from its constructor it adds nothing, so its
 * behaviour comes from TensuraProjectile.
 */
package com.github.jalrovia.tensura.entity.magic.projectile;

import com.github.jalrovia.tensura.entity.magic.TensuraProjectile;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * A ball of poison.
 */
public class PoisonBallProjectile extends TensuraProjectile {
    public PoisonBallProjectile(EntityType<? extends PoisonBallProjectile> entityType, Level level) {
        super(entityType, level);
    }
}

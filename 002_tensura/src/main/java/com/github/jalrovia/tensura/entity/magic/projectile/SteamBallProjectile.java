/*
 * Declares the steam ball projectile type; apart from its constructor it adds nothing, so all its
 * behaviour comes from TensuraProjectile.
 */
package com.github.jalrovia.tensura.entity.magic.projectile;

import com.github.jalrovia.tensura.entity.magic.TensuraProjectile;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * A ball of scalding steam.
 */
public class SteamBallProjectile extends TensuraProjectile {
    public SteamBallProjectile(EntityType<? extends SteamBallProjectile> entityType, Level level) {
        super(entityType, level);
    }
}

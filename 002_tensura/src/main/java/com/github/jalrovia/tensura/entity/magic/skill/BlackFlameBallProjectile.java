/*
 * Declares the black flame ball projectile type; apart from its constructor it adds nothing, so
 * its behaviour comes from TensuraProjectile.
 */
package com.github.jalrovia.tensura.entity.magic.skill;

import com.github.jalrovia.tensura.entity.magic.TensuraProjectile;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * A ball of black flame.
 */
public class BlackFlameBallProjectile extends TensuraProjectile {
    public BlackFlameBallProjectile(EntityType<? extends BlackFlameBallProjectile> entityType, Level level) {
        super(entityType, level);
    }
}

/*
 * Declares the Sniper skill's bullet projectile type; apart from its constructor it adds nothing,
 * so its behaviour comes from TensuraProjectile.
 */
package com.github.jalrovia.tensura.entity.magic.skill;

import com.github.jalrovia.tensura.entity.magic.TensuraProjectile;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * A bullet fired by the Sniper skill.
 */
public class SniperBulletProjectile extends TensuraProjectile {
    public SniperBulletProjectile(EntityType<? extends SniperBulletProjectile> entityType, Level level) {
        super(entityType, level);
    }
}

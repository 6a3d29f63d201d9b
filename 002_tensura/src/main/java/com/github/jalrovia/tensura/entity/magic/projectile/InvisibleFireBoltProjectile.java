package com.github.jalrovia.tensura.entity.magic.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * A fire bolt that cannot be seen in flight.
 */
public class InvisibleFireBoltProjectile extends FireBoltProjectile {
    public InvisibleFireBoltProjectile(EntityType<? extends InvisibleFireBoltProjectile> entityType, Level level) {
        // Burn time and fire element both come from FireBoltProjectile.
        super(entityType, level);
    }
}

package com.github.jalrovia.tensura.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

public class UnicornHornProjectile extends AbstractArrow {
    public UnicornHornProjectile(EntityType<? extends UnicornHornProjectile> entityType, Level level) {
        super(entityType, level);
    }
}

package com.github.jalrovia.tensura.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

public class LightArrowProjectile extends AbstractArrow {
    public LightArrowProjectile(EntityType<? extends LightArrowProjectile> entityType, Level level) {
        super(entityType, level);
    }
}

package com.github.jalrovia.tensura.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

public class WebBulletProjectile extends AbstractArrow {
    public WebBulletProjectile(EntityType<? extends WebBulletProjectile> entityType, Level level) {
        super(entityType, level);
    }
}

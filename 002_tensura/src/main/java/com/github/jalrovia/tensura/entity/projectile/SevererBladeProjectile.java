package com.github.jalrovia.tensura.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

public class SevererBladeProjectile extends AbstractArrow {
    public SevererBladeProjectile(EntityType<? extends SevererBladeProjectile> entityType, Level level) {
        super(entityType, level);
    }
}

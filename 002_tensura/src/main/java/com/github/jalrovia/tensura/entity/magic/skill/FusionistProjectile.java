/*
 * Declares the Fusionist skill's projectile type; apart from its constructor it adds nothing, so
 * all its behaviour comes from TensuraProjectile.
 */
package com.github.jalrovia.tensura.entity.magic.skill;

import com.github.jalrovia.tensura.entity.magic.TensuraProjectile;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * A projectile fused together by the Fusionist skill.
 */
public class FusionistProjectile extends TensuraProjectile {
    public FusionistProjectile(EntityType<? extends FusionistProjectile> entityType, Level level) {
        super(entityType, level);
    }
}

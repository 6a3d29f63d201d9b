/*
 * Declares the mud shot projectile type; apart from its constructor it adds nothing, so its
 * behaviour comes from TensuraProjectile.
 */
package com.github.jalrovia.tensura.entity.magic.projectile;

import com.github.jalrovia.tensura.entity.magic.TensuraProjectile;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * A shot of mud.
 */
public class MudShotProjectile extends TensuraProjectile {
    public MudShotProjectile(EntityType<? extends MudShotProjectile> entityType, Level level) {
        super(entityType, level);
    }
}

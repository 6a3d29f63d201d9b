/*
 * Declares the magma shot projectile type; apart from its constructor it adds nothing, so its
 * behaviour comes from TensuraProjectile.
 */
package com.github.jalrovia.tensura.entity.magic.projectile;

import com.github.jalrovia.tensura.entity.magic.TensuraProjectile;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * A shot of molten rock.
 */
public class MagmaShotProjectile extends TensuraProjectile {
    public MagmaShotProjectile(EntityType<? extends MagmaShotProjectile> entityType, Level level) {
        super(entityType, level);
    }
}

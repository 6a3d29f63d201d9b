/*
 * Declares the Reflector skill's echo projectile type; apart from its constructor it adds nothing,
 * so its behaviour comes from TensuraProjectile.
 */
package com.github.jalrovia.tensura.entity.magic.skill;

import com.github.jalrovia.tensura.entity.magic.TensuraProjectile;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * An attack sent back by the Reflector skill.
 */
public class ReflectorEchoProjectile extends TensuraProjectile {
    public ReflectorEchoProjectile(EntityType<? extends ReflectorEchoProjectile> entityType, Level level) {
        super(entityType, level);
    }
}

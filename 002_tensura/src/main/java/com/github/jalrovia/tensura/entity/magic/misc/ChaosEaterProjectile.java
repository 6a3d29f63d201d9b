package com.github.jalrovia.tensura.entity.magic.misc;

import com.github.jalrovia.tensura.entity.magic.TensuraProjectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Chaos Eater: a devouring maw sent out on a tether from its owner. The tether starts at the
 * owner's eyes, a little below them.
 */
public class ChaosEaterProjectile extends TensuraProjectile {
    public ChaosEaterProjectile(EntityType<? extends ChaosEaterProjectile> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Where the tether leaves the owner, relative to the owner's eyes.
     */
    public Vec3 getStartOffset() {
        // Straight down from the eyes with no sideways part, so the start point does not turn with
        // the owner.
        return new Vec3(0.0, -0.3, 0.0);
    }
}

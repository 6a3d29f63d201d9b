/*
 * Gives the paralysing breath its own entity class; it overrides nothing, so its placement, life
 * and hits come from BreathEntity.
 */
package com.github.jalrovia.tensura.entity.magic.breath;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * A breath that paralyses what it touches.
 */
public class ParalysingBreathProjectile extends BreathEntity {
    public ParalysingBreathProjectile(EntityType<? extends ParalysingBreathProjectile> entityType, Level level) {
        super(entityType, level);
    }
}

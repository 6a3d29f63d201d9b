package com.github.jalrovia.tensura.entity.magic.breath;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * A breath of cutting wind.
 */
public class WindBreathProjectile extends BreathEntity {
    /**
     * Takes every behaviour from BreathEntity unchanged.
     */
    public WindBreathProjectile(EntityType<? extends WindBreathProjectile> entityType, Level level) {
        super(entityType, level);
    }
}

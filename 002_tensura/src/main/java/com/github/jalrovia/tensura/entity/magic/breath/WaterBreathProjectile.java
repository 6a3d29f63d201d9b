package com.github.jalrovia.tensura.entity.magic.breath;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * A breath of pressurised water.
 */
public class WaterBreathProjectile extends BreathEntity {
    /**
     * Takes every behaviour from BreathEntity unchanged.
     */
    public WaterBreathProjectile(EntityType<? extends WaterBreathProjectile> entityType, Level level) {
        super(entityType, level);
    }
}

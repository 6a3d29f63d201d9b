package com.github.jalrovia.tensura.entity.magic.breath;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * A breath of lightning.
 */
public class ThunderBreathProjectile extends BreathEntity {
    /**
     * Takes every behaviour from BreathEntity unchanged.
     */
    public ThunderBreathProjectile(EntityType<? extends ThunderBreathProjectile> entityType, Level level) {
        super(entityType, level);
    }
}

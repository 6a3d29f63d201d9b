package com.github.jalrovia.tensura.entity.magic.field;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Hell Flare: a field of black flame left where the hell flare lands.
 */
public class HellFlare extends AreaField {
    /**
     * All behaviour comes from AreaField; this class adds nothing of its own.
     */
    public HellFlare(EntityType<? extends HellFlare> entityType, Level level) {
        super(entityType, level);
    }
}

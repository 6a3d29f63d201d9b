package com.github.jalrovia.tensura.entity.magic.skill;

import com.github.jalrovia.tensura.entity.magic.TensuraProjectile;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The orb of black flame that becomes a hell flare where it lands.
 */
public class HellFlareProjectile extends TensuraProjectile {
    /**
     * All behaviour is inherited from TensuraProjectile; nothing is added here.
     */
    public HellFlareProjectile(EntityType<? extends HellFlareProjectile> entityType, Level level) {
        super(entityType, level);
    }
}

/*
 * Defines a space-element projectile: getMagic reports the space attack key, and
 * shouldDiscardInWater returns false so water does not discard it. The second constructor builds
 * it from the registered SPATIAL_ARROW type and records the shooter through m_5602_, so callers
 * need not pass a type.
 */
package com.github.jalrovia.tensura.entity.magic.projectile;

import com.github.jalrovia.tensura.entity.magic.TensuraProjectile;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * An arrow cut out of space itself: a space-element bolt that water does not stop.
 */
public class SpatialArrowProjectile extends TensuraProjectile {
    public SpatialArrowProjectile(EntityType<? extends SpatialArrowProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public SpatialArrowProjectile(Level level, LivingEntity shooter) {
        this(TensuraEntityTypes.SPATIAL_ARROW.get(), level);
        this.m_5602_(shooter);
    }

    public String getMagic() {
        return "tensura.space_attack";
    }

    public boolean shouldDiscardInWater() {
        return false;
    }
}

/*
 * Defines a water-element projectile: getMagic reports the water attack key, and
 * shouldDiscardInWater returns false so water does not discard it. The shooter constructor uses
 * the registered WATER_BLADE type and sets the shooter through m_5602_.
 */
package com.github.jalrovia.tensura.entity.magic.skill;

import com.github.jalrovia.tensura.entity.magic.TensuraProjectile;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * A blade of water under pressure; water does not stop it.
 */
public class WaterBladeProjectile extends TensuraProjectile {
    public WaterBladeProjectile(EntityType<? extends WaterBladeProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public WaterBladeProjectile(Level level, LivingEntity shooter) {
        this(TensuraEntityTypes.WATER_BLADE.get(), level);
        this.m_5602_(shooter);
    }

    public String getMagic() {
        return "tensura.water_attack";
    }

    public boolean shouldDiscardInWater() {
        return false;
    }
}

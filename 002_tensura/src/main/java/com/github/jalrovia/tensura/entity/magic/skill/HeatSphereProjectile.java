/*
 * Defines a fire-element projectile: getMagic reports the fire attack key, and the shooter
 * constructor builds it from the registered HEAT_SPHERE type and sets the shooter through m_5602_.
 * It does not override shouldDiscardInWater, so its water behaviour is whatever TensuraProjectile
 * gives.
 */
package com.github.jalrovia.tensura.entity.magic.skill;

import com.github.jalrovia.tensura.entity.magic.TensuraProjectile;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * A sphere of concentrated heat that burns what it strikes.
 */
public class HeatSphereProjectile extends TensuraProjectile {
    public HeatSphereProjectile(EntityType<? extends HeatSphereProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public HeatSphereProjectile(Level level, LivingEntity shooter) {
        this(TensuraEntityTypes.HEAT_SPHERE.get(), level);
        this.m_5602_(shooter);
    }

    public String getMagic() {
        return "tensura.fire_attack";
    }
}

/*
 * Defines the sniper grenade projectile type. Its only addition is a shooter constructor that
 * takes the registered SNIPER_GRENADE type and sets the shooter through m_5602_; everything else
 * is inherited from TensuraProjectile.
 */
package com.github.jalrovia.tensura.entity.magic.skill;

import com.github.jalrovia.tensura.entity.magic.TensuraProjectile;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * A grenade fired by the Sniper skill; it does its work through its explosion.
 */
public class SniperGrenadeProjectile extends TensuraProjectile {
    public SniperGrenadeProjectile(EntityType<? extends SniperGrenadeProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public SniperGrenadeProjectile(Level level, LivingEntity shooter) {
        this(TensuraEntityTypes.SNIPER_GRENADE.get(), level);
        this.m_5602_(shooter);
    }
}

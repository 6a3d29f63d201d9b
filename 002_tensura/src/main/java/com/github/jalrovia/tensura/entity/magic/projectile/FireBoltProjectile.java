package com.github.jalrovia.tensura.entity.magic.projectile;

import com.github.jalrovia.tensura.entity.magic.TensuraProjectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

/**
 * A bolt of fire: a fire-element projectile that sets what it hits burning for 5 seconds and is
 * put out by water.
 */
public class FireBoltProjectile extends TensuraProjectile {
    public FireBoltProjectile(EntityType<? extends Projectile> entityType, Level level) {
        super(entityType, level);
        // 100 ticks, which is 5 seconds at 20 ticks a second.
        this.burnTicks = 100;
    }

    public String getMagic() {
        // The same element key that HeatSphereProjectile uses.
        return "tensura.fire_attack";
    }
}

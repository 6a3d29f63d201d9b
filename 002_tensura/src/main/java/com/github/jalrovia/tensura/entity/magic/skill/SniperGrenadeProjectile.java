package com.github.jalrovia.tensura.entity.magic.skill;

import com.github.jalrovia.tensura.entity.magic.TensuraProjectile;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class SniperGrenadeProjectile extends TensuraProjectile {
    public SniperGrenadeProjectile(EntityType<? extends SniperGrenadeProjectile> entityType, Level level) {
        super(entityType, level);
    }
}

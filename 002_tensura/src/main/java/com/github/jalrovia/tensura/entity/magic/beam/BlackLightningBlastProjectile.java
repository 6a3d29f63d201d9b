package com.github.jalrovia.tensura.entity.magic.beam;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class BlackLightningBlastProjectile extends BeamProjectile {
    public BlackLightningBlastProjectile(EntityType<? extends BlackLightningBlastProjectile> entityType, Level level) {
        super(entityType, level);
    }
}

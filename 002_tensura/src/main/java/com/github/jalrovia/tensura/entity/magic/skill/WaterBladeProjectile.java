package com.github.jalrovia.tensura.entity.magic.skill;

import com.github.jalrovia.tensura.entity.magic.TensuraProjectile;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class WaterBladeProjectile extends TensuraProjectile {
    public WaterBladeProjectile(EntityType<? extends WaterBladeProjectile> entityType, Level level) {
        super(entityType, level);
    }
}

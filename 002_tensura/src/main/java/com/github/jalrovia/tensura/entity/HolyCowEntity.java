package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class HolyCowEntity extends TensuraTamableEntity {
    public HolyCowEntity(EntityType<? extends HolyCowEntity> entityType, Level level) {
        super(entityType, level);
    }
}

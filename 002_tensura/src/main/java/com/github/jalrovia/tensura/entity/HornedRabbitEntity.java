package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class HornedRabbitEntity extends TensuraTamableEntity {
    public HornedRabbitEntity(EntityType<? extends HornedRabbitEntity> entityType, Level level) {
        super(entityType, level);
    }
}

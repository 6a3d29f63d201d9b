package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.entity.template.TensuraHorseEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class UnicornEntity extends TensuraHorseEntity {
    public UnicornEntity(EntityType<? extends UnicornEntity> entityType, Level level) {
        super(entityType, level);
    }
}

package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.entity.template.ClimbingEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import software.bernie.geckolib3.core.IAnimatable;

public class BlackSpiderEntity extends ClimbingEntity implements IAnimatable {
    public BlackSpiderEntity(EntityType<? extends BlackSpiderEntity> entityType, Level level) {
        super(entityType, level);
    }
}

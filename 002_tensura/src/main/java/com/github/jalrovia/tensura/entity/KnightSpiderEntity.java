package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.entity.template.ClimbingEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import software.bernie.geckolib3.core.IAnimatable;

public class KnightSpiderEntity extends ClimbingEntity implements IAnimatable {
    public KnightSpiderEntity(EntityType<? extends KnightSpiderEntity> entityType, Level level) {
        super(entityType, level);
    }
}

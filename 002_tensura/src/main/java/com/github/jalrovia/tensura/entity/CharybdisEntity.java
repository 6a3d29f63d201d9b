package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.entity.template.FLyingTamableEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import software.bernie.geckolib3.core.IAnimatable;

public class CharybdisEntity extends FLyingTamableEntity implements IAnimatable {
    public CharybdisEntity(EntityType<? extends CharybdisEntity> entityType, Level level) {
        super(entityType, level);
    }
}

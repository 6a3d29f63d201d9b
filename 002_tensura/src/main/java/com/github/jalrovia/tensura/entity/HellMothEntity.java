package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.entity.template.FLyingTamableEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import software.bernie.geckolib3.core.IAnimatable;

public class HellMothEntity extends FLyingTamableEntity implements IAnimatable {
    public HellMothEntity(EntityType<? extends HellMothEntity> entityType, Level level) {
        super(entityType, level);
    }
}

package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.entity.template.FLyingTamableEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import software.bernie.geckolib3.core.IAnimatable;

public class FeatheredSerpentEntity extends FLyingTamableEntity implements IAnimatable {
    public FeatheredSerpentEntity(EntityType<? extends FeatheredSerpentEntity> entityType, Level level) {
        super(entityType, level);
    }
}

package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import software.bernie.geckolib3.core.IAnimatable;

public class ArmoursaurusEntity extends TensuraTamableEntity implements IAnimatable {
    public ArmoursaurusEntity(EntityType<? extends ArmoursaurusEntity> entityType, Level level) {
        super(entityType, level);
    }
}

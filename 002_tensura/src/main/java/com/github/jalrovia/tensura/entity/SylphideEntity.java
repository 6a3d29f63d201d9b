package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.entity.template.HumanoidNPCEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import software.bernie.geckolib3.core.IAnimatable;

public class SylphideEntity extends HumanoidNPCEntity implements IAnimatable {
    public SylphideEntity(EntityType<? extends SylphideEntity> entityType, Level level) {
        super(entityType, level);
    }
}

package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.entity.template.HumanoidNPCEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import software.bernie.geckolib3.core.IAnimatable;

public class SalamanderEntity extends HumanoidNPCEntity implements IAnimatable {
    public SalamanderEntity(EntityType<? extends SalamanderEntity> entityType, Level level) {
        super(entityType, level);
    }
}

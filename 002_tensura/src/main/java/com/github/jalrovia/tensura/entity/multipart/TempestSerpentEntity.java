package com.github.jalrovia.tensura.entity.multipart;

import com.github.jalrovia.tensura.entity.multipart.LivingMultipartHead;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import software.bernie.geckolib3.core.IAnimatable;

public class TempestSerpentEntity extends LivingMultipartHead implements IAnimatable {
    public TempestSerpentEntity(EntityType<? extends TempestSerpentEntity> entityType, Level level) {
        super(entityType, level);
    }
}

package com.github.jalrovia.tensura.entity.human;

import com.github.jalrovia.tensura.entity.template.HumanoidNPCEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;

/**
 * A humanoid shaped and drawn like a player: the otherworlders, knights, goblins and clones.
 */
public class PlayerLikeEntity extends HumanoidNPCEntity {
    /**
     * Protected, so only subclasses construct it. The type is bounded by TamableAnimal rather than
     * this class, letting each subclass pass its own narrower type.
     */
    protected PlayerLikeEntity(EntityType<? extends TamableAnimal> entityType, Level level) {
        super(entityType, level);
    }
}

package com.github.jalrovia.tensura.api.entity.subclass;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

/**
 * A tamable that decides for itself whether and how it follows its owner; the follow goals ask it.
 */
public interface IFollower {
    /**
     * SemiAquaticFollowOwnerGoal neither starts nor continues while this returns false.
     */
    boolean shouldFollow();

    /**
     * By default the follower simply paths to the owner; flyers and swimmers move their own way.
     */
    default void followEntity(TamableAnimal animal, LivingEntity owner, double followSpeed) {
        animal.m_21573_().m_5624_(owner, followSpeed);
    }
}

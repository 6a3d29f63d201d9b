/*
 * Helpers for mobs that move by jumping. Each default method, when its condition holds, hands the
 * target's or owner's coordinates to m_21566_ through m_6849_, keeps the current m_24999_ value
 * and returns true. Otherwise it returns false and leaves m_21566_ alone.
 */
package com.github.jalrovia.tensura.api.entity.subclass;

import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.TamableAnimal;

public interface IJumpingEntity {
    int getJumpDelay();
    void setJumpAnimation(boolean value);
    SoundEvent getJumpSound();
    float getJumpSoundVolume();

    default boolean setWantedTarget(PathfinderMob mob, double targetDistance) {
        LivingEntity target = mob.m_5448_();
        if (target != null && mob.m_20280_(target) > targetDistance && target.m_6084_()) {
            mob.m_21566_().m_6849_(target.m_20185_(), target.m_20186_(), target.m_20189_(), mob.m_21566_().m_24999_());
            return true;
        }
        return false;
    }

    default boolean setWantedOwner(TamableAnimal tamableAnimal, double ownerDistance) {
        LivingEntity owner = tamableAnimal.m_21826_();
        // Both early exits return false before any distance check, even when the owner is far
        // away.
        if (tamableAnimal.m_21827_()) return false;
        if (tamableAnimal instanceof TensuraTamableEntity entity && entity.isWandering()) return false;
        if (owner != null && tamableAnimal.m_20280_(owner) > ownerDistance) {
            tamableAnimal.m_21566_().m_6849_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), tamableAnimal.m_21566_().m_24999_());
            return true;
        }
        return false;
    }
}

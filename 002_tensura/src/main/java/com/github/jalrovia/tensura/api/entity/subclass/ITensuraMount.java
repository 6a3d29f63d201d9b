package com.github.jalrovia.tensura.api.entity.subclass;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

/**
 * A mob a player can ride and steer. The mount key sends mountAbility; the scroll wheel is handed
 * to the mount only when it has a scroll ability.
 */
public interface ITensuraMount {
    /**
     * The special move a rider triggers with the mount key.
     */
    default void mountAbility(Player rider) {
    }

    /**
     * When false the scroll wheel stays with the rider.
     */
    default boolean hasScrollAbility() {
        return false;
    }

    /**
     * Jump strength used when the rider jumps.
     */
    default double getCustomJump() {
        return 0.5;
    }

    /**
     * Sinks the mount while the rider holds the descend key in a fluid.
     */
    default void descending(LivingEntity mount, LivingEntity controller) {
        // Adds a downward 0.1 to the current motion instead of replacing it, so each call sinks
        // the mount further.
        mount.m_20256_(mount.m_20184_().m_82520_(0.0, -0.1, 0.0));
    }

    /**
     * While a player rides, the mount fights what its rider fights: it takes the rider's last
     * attacked mob as its target, and drops a target that is the rider or allied with it.
     */
    default void targetingMovementHelper() {
        // Targets are changed on the server only, and only by a mount that is a Mob.
        if (!(this instanceof Mob mount) || mount.f_19853_.f_46443_) return;
        if (!(mount.m_146895_() instanceof Player rider)) return;
        LivingEntity target = mount.m_5448_();
        // Dropped even when the rider attacked nothing, so the mount does not keep chasing its
        // rider or an ally.
        if (target != null && (target == rider || target.m_7307_(rider))) mount.m_6710_(null);
        LivingEntity riderTarget = rider.m_21214_();
        // A dead mob, the mount itself or an ally of the rider is ignored, and the current target
        // stays.
        if (riderTarget != null && riderTarget.m_6084_() && riderTarget != mount && !riderTarget.m_7307_(rider)) {
            mount.m_6710_(riderTarget);
        }
    }
}

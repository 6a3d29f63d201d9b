package com.github.jalrovia.tensura.api.entity.ai;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Heads straight for the current target while it is farther than the mob's own width; with
 * onlyInWater set the chase needs both to be in water.
 */
public class MoveTowardsTargetGoal extends Goal {
    private final PathfinderMob mob;
    private final double speedModifier;
    private final boolean onlyInWater;

    public MoveTowardsTargetGoal(PathfinderMob mob, double speedModifier, boolean onlyInWater) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.onlyInWater = onlyInWater;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    public boolean m_8036_() {
        LivingEntity target = this.mob.m_5448_();
        if (target == null || !target.m_6084_()) return false;
        // With onlyInWater set, the chase stops when either the mob or the target leaves the
        // water.
        if (this.onlyInWater && (!this.mob.m_20069_() || !target.m_20069_())) return false;
        // Unsquared distance compared with the mob's width; a mob 2 wide stops pushing once within
        // 2 blocks.
        return this.mob.m_20270_(target) > this.mob.m_20205_();
    }

    public void m_8056_() {
        LivingEntity target = this.mob.m_5448_();
        // Steers the move control straight at the target with no pathfinding, so walls are not
        // routed around.
        if (target != null) this.mob.m_21566_().m_6849_(target.m_20185_(), target.m_20186_(), target.m_20189_(), this.speedModifier);
    }

    public void m_8037_() {
        // Re-aims every tick so the mob tracks a moving target.
        this.m_8056_();
    }
}

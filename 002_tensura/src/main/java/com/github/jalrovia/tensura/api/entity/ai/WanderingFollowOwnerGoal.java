/*
 * Follows the owner like a pet but refuses while m_21827_ or isWandering holds. The start check
 * stores the owner once it is at least startDistance away. During the run the water path cost is
 * set to zero and restored at the stop. Each tick turns the head toward the owner. Every few ticks
 * the entity teleports next to the owner when 12 or more blocks away, or otherwise paths toward
 * them. canFly is stored but not read in the code here.
 */
package com.github.jalrovia.tensura.api.entity.ai;

import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;

/**
 * Follows the owner like a pet, but never while the tamable sits or is told to wander. From 12
 * blocks away it teleports next to the owner instead of walking.
 */
public class WanderingFollowOwnerGoal extends Goal {
    protected final TensuraTamableEntity entity;
    protected LivingEntity owner;
    protected final double speedModifier;
    protected final float startDistance;
    protected final float stopDistance;
    protected final boolean canFly;
    private int timeToRecalcPath;
    /**
     * Holds the water path cost from before the start so the stop method can put it back.
     */
    private float oldWaterCost;

    public WanderingFollowOwnerGoal(TensuraTamableEntity entity, double speedModifier, float startDistance, float stopDistance, boolean canFly) {
        this.entity = entity;
        this.speedModifier = speedModifier;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        this.canFly = canFly;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    public boolean m_8036_() {
        LivingEntity livingentity = this.entity.getOwner();
        if (livingentity == null || livingentity.m_5833_()) return false;
        if (this.entity.m_21827_() || this.entity.isWandering()) return false;
        // Squared to match the squared distance: startDistance 10 needs at least 100.
        if (this.entity.m_20280_(livingentity) < (double) (this.startDistance * this.startDistance)) return false;
        this.owner = livingentity;
        return true;
    }

    public boolean m_8045_() {
        // Ends as soon as navigation reports done, even if the owner is still beyond stopDistance.
        if (this.entity.m_21573_().m_26571_()) return false;
        if (this.entity.m_21827_() || this.entity.isWandering()) return false;
        return this.entity.m_20280_(this.owner) > (double) (this.stopDistance * this.stopDistance);
    }

    public void m_8056_() {
        this.timeToRecalcPath = 0;
        this.oldWaterCost = this.entity.m_21439_(BlockPathTypes.WATER);
        // With zero water cost, paths to the owner may cross water; the stop method restores the
        // saved cost, so the two must stay paired.
        this.entity.m_21441_(BlockPathTypes.WATER, 0.0F);
    }

    public void m_8041_() {
        this.owner = null;
        this.entity.m_21573_().m_26573_();
        this.entity.m_21441_(BlockPathTypes.WATER, this.oldWaterCost);
    }

    public void m_8037_() {
        this.entity.m_21563_().m_24960_(this.owner, 10.0F, (float) this.entity.m_8132_());
        if (--this.timeToRecalcPath > 0) return;
        this.timeToRecalcPath = this.m_183277_(10);
        // No movement while m_21523_ or m_20159_ holds, though the head still turns.
        if (this.entity.m_21523_() || this.entity.m_20159_()) return;
        // 144 is 12 squared.
        if (this.entity.m_20280_(this.owner) >= 144.0) {
            this.teleportToOwner();
        } else {
            this.entity.m_21573_().m_5624_(this.owner, this.speedModifier);
        }
    }

    /**
     * Up to ten random spots around the owner's block. When none passes, nothing moves, and the
     * next recalculation tries again while the distance is still 12 or more.
     */
    protected void teleportToOwner() {
        BlockPos pos = this.owner.m_20183_();
        for (int i = 0; i < 10; ++i) {
            int x = pos.m_123341_() + this.entity.m_217043_().m_188503_(7) - 3;
            int y = pos.m_123342_() + this.entity.m_217043_().m_188503_(3) - 1;
            int z = pos.m_123343_() + this.entity.m_217043_().m_188503_(7) - 3;
            // Never right on top of the owner.
            if (Math.abs(x - this.owner.m_20185_()) < 2.0 && Math.abs(z - this.owner.m_20189_()) < 2.0) continue;
            if (!this.canTeleportTo(new BlockPos(x, y, z))) continue;
            // Adding 0.5 centres the entity on the chosen block in x and z; navigation is stopped
            // so the old path is dropped.
            this.entity.m_7678_(x + 0.5, y, z + 0.5, this.entity.m_146908_(), this.entity.m_146909_());
            this.entity.m_21573_().m_26573_();
            return;
        }
    }

    private boolean canTeleportTo(BlockPos pos) {
        // The spot must be WALKABLE to WalkNodeEvaluator. The entity's box, shifted by the gap
        // from its current block to the spot, must also pass the level's m_45756_ check.
        BlockPathTypes type = WalkNodeEvaluator.m_77604_(this.entity.m_20193_(), pos.m_122032_());
        if (type != BlockPathTypes.WALKABLE) return false;
        BlockPos offset = pos.m_121996_(this.entity.m_20183_());
        return this.entity.m_20193_().m_45756_(this.entity, this.entity.m_20191_().m_82338_(offset));
    }
}

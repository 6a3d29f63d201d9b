/*
 * Moves a tamable toward its owner. The start check stores the owner once it is at least minDist
 * away. The continue check keeps the goal running while the owner stays beyond maxDist. Each tick
 * turns the head toward the owner and, every few ticks, moves the tamable: a teleport onto the
 * owner's spot when allowed, IFollower.followEntity for followers, plain navigation for any other
 * mob. Both checks refuse on m_21827_, isWandering and a failed follows(), so any of these halts a
 * running follow.
 */
package com.github.jalrovia.tensura.api.entity.ai;

import com.github.jalrovia.tensura.api.entity.subclass.IFollower;
import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Follows the owner through IFollower.followEntity, so swimmers keep to the water they move in. With
 * teleport set, an owner 12 or more blocks away pulls the follower to them.
 */
public class SemiAquaticFollowOwnerGoal extends Goal {
    protected final TensuraTamableEntity tameable;
    protected LivingEntity owner;
    private final double followSpeed;
    private final float minDist;
    private final float maxDist;
    private final boolean teleportToWater;
    private final boolean teleport;
    private int timeToRecalcPath;

    public SemiAquaticFollowOwnerGoal(TensuraTamableEntity tameable, double speed, float minDist, float maxDist, boolean teleport, boolean teleportToWater) {
        this.tameable = tameable;
        this.followSpeed = speed;
        this.minDist = minDist;
        this.maxDist = maxDist;
        this.teleport = teleport;
        this.teleportToWater = teleportToWater;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    /**
     * A mob that is not an IFollower always follows; a follower decides through shouldFollow.
     */
    private boolean follows() {
        return !(this.tameable instanceof IFollower follower) || follower.shouldFollow();
    }

    public boolean m_8036_() {
        LivingEntity livingentity = this.tameable.getOwner();
        if (livingentity == null || livingentity.m_5833_()) return false;
        if (this.tameable.m_21827_() || this.tameable.isWandering() || !this.follows()) return false;
        // minDist is squared to match the squared distance it is compared with: minDist 4 gives a
        // bar of 16.
        if (this.tameable.m_20280_(livingentity) < (double) (this.minDist * this.minDist)) return false;
        this.owner = livingentity;
        return true;
    }

    public boolean m_8045_() {
        if (this.tameable.m_21827_() || this.tameable.isWandering() || !this.follows()) return false;
        // Runs only while the tamable is farther than maxDist, so the goal ends once it gets
        // within maxDist.
        return this.owner != null && this.tameable.m_20280_(this.owner) > (double) (this.maxDist * this.maxDist);
    }

    public void m_8056_() {
        this.timeToRecalcPath = 0;
    }

    /**
     * Clearing the owner and stopping navigation keeps no stale path after the goal ends.
     */
    public void m_8041_() {
        this.owner = null;
        this.tameable.m_21573_().m_26573_();
    }

    public void m_8037_() {
        this.tameable.m_21563_().m_24960_(this.owner, 10.0F, (float) this.tameable.m_8132_());
        // The head turn above happens every tick, but movement only when the counter runs down,
        // after which it is reset.
        if (--this.timeToRecalcPath > 0) return;
        this.timeToRecalcPath = this.m_183277_(10);
        if (this.tameable.m_21523_() || this.tameable.m_20159_()) return;
        // 144 is 12 squared. With teleportToWater set, the jump needs m_20069_ to hold for the
        // owner; otherwise the tamable moves normally.
        if (this.teleport && (!this.teleportToWater || this.owner.m_20069_()) && this.tameable.m_20280_(this.owner) >= 144.0) {
            // Lands on the owner's exact coordinates and keeps its own rotation; stopping
            // navigation drops the old path.
            this.tameable.m_7678_(this.owner.m_20185_(), this.owner.m_20186_(), this.owner.m_20189_(), this.tameable.m_146908_(), this.tameable.m_146909_());
            this.tameable.m_21573_().m_26573_();
        } else if (this.tameable instanceof IFollower follower) {
            follower.followEntity(this.tameable, this.owner, this.followSpeed);
        } else {
            this.tameable.m_21573_().m_5624_(this.owner, this.followSpeed);
        }
    }
}

/*
 * Makes a mob swim after the nearest live member of leaderClass. m_8036_ searches a box 16 blocks
 * around the mob, keeps the closest live candidate, and starts only when that candidate is at
 * least 3 blocks away. The goal keeps running between 3 and 16 blocks, re-pathing every ten or so
 * ticks at speed 1.0.
 */
package com.github.jalrovia.tensura.api.entity.ai;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * A small fish follows the nearest living leader of the given class (a giant of its kind) within
 * 16 blocks, keeping 3 blocks away.
 */
public class FollowSwarmLeaderGoal extends Goal {
    private final Mob mob;
    private final Class<? extends Mob> leaderClass;
    @Nullable
    private Mob leader;
    private int timeToRecalcPath;

    public FollowSwarmLeaderGoal(Mob mob, Class<? extends Mob> leaderClass) {
        this.mob = mob;
        this.leaderClass = leaderClass;
    }

    public boolean m_8036_() {
        // The search box grows the mob's own bounds by 16 on every side, so its corners reach
        // farther than the 16-block limit in m_8045_.
        List<? extends Mob> list = this.mob.f_19853_.m_45976_(this.leaderClass, this.mob.m_20191_().m_82400_(16.0));
        Mob nearest = null;
        double best = Double.MAX_VALUE;
        for (Mob candidate : list) {
            if (!candidate.m_6084_()) continue;
            double distance = this.mob.m_20280_(candidate);
            if (distance < best) {
                best = distance;
                nearest = candidate;
            }
        }
        // 9.0 is 3 squared: a leader already within 3 blocks does not start the goal.
        if (nearest == null || best < 9.0) return false;
        this.leader = nearest;
        return true;
    }

    public boolean m_8045_() {
        // 256 is 16 squared: the goal stops when the leader is closer than 3 blocks or farther
        // than 16.
        return this.leader != null && this.leader.m_6084_() && this.mob.m_20280_(this.leader) >= 9.0 && this.mob.m_20280_(this.leader) <= 256.0;
    }

    public void m_8056_() {
        // Zero lets the first tick path at once, because the decrement in m_8037_ drops it to -1.
        this.timeToRecalcPath = 0;
    }

    public void m_8041_() {
        this.leader = null;
    }

    public void m_8037_() {
        if (--this.timeToRecalcPath <= 0 && this.leader != null) {
            this.timeToRecalcPath = this.m_183277_(10);
            this.mob.m_21573_().m_5624_(this.leader, 1.0);
        }
    }
}

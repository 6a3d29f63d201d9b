/*
 * Picks a water block near a semi-aquatic mob and sends it there. The start check requires
 * m_20069_, no m_20160_, no current target and no shouldStopMoving request. Unless f_25731_ is
 * set, it also needs a random roll against the interval. A chosen spot is stored in the inherited
 * target fields, which the start method hands to navigation. The goal continues while m_20069_
 * holds and navigation is not done.
 */
package com.github.jalrovia.tensura.api.entity.ai;

import com.github.jalrovia.tensura.api.entity.subclass.ISemiAquatic;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.phys.Vec3;

/**
 * Random swimming for semi-aquatic mobs: runs only while the mob is in water and does not want to
 * stop moving, and picks water spots.
 */
public class SemiAquaticRandomSwimmingGoal extends RandomStrollGoal {
    public SemiAquaticRandomSwimmingGoal(PathfinderMob mob, double speed, int interval) {
        super(mob, speed, interval);
    }

    public boolean m_8036_() {
        if (!this.f_25725_.m_20069_() || this.f_25725_.m_20160_() || this.f_25725_.m_5448_() != null) return false;
        if (this.f_25725_ instanceof ISemiAquatic semiAquatic && semiAquatic.shouldStopMoving()) return false;
        // Math.max keeps the random bound at least 1 when the interval is zero or negative.
        if (!this.f_25731_ && this.f_25725_.m_217043_().m_188503_(Math.max(this.f_25730_, 1)) != 0) return false;
        Vec3 pos = this.m_7037_();
        if (pos == null) return false;
        this.f_25726_ = pos.f_82479_;
        this.f_25727_ = pos.f_82480_;
        this.f_25728_ = pos.f_82481_;
        // Resetting f_25731_ makes the next start check roll again.
        this.f_25731_ = false;
        return true;
    }

    public boolean m_8045_() {
        return this.f_25725_.m_20069_() && !this.f_25725_.m_21573_().m_26571_();
    }

    public void m_8056_() {
        this.f_25725_.m_21573_().m_26519_(this.f_25726_, this.f_25727_, this.f_25728_, this.f_25729_);
    }

    @Nullable
    protected Vec3 m_7037_() {
        BlockPos origin = this.f_25725_.m_20183_();
        // Up to ten random tries around the mob; returns the first block whose fluid matches the
        // tag, or null, which fails the start check.
        for (int i = 0; i < 10; i++) {
            BlockPos pos = origin.m_7918_(this.f_25725_.m_217043_().m_188503_(21) - 10, this.f_25725_.m_217043_().m_188503_(7) - 3, this.f_25725_.m_217043_().m_188503_(21) - 10);
            if (this.f_25725_.f_19853_.m_6425_(pos).m_205070_(FluidTags.f_13131_)) return Vec3.m_82512_(pos);
        }
        return null;
    }
}

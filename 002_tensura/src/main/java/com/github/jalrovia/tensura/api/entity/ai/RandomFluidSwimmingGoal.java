package com.github.jalrovia.tensura.api.entity.ai;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;

/**
 * Random swimming that only picks spots whose fluid passes the given test, so a swimmer stays in
 * the fluid it belongs to.
 */
public class RandomFluidSwimmingGoal extends RandomStrollGoal {
    private final Predicate<FluidState> fluidTest;

    public RandomFluidSwimmingGoal(PathfinderMob mob, double speed, int interval, Predicate<FluidState> fluidTest) {
        super(mob, speed, interval);
        this.fluidTest = fluidTest;
    }

    public boolean m_8036_() {
        // Ridden mobs and mobs with a target do not wander.
        if (this.f_25725_.m_20160_() || this.f_25725_.m_5448_() != null) return false;
        // A forced trigger skips the random chance; Math.max keeps the bound at least 1, because a
        // bound of 0 would throw.
        if (!this.f_25731_ && this.f_25725_.m_217043_().m_188503_(Math.max(this.f_25730_, 1)) != 0) return false;
        Vec3 pos = this.m_7037_();
        if (pos == null) return false;
        this.f_25726_ = pos.f_82479_;
        this.f_25727_ = pos.f_82480_;
        this.f_25728_ = pos.f_82481_;
        // The forced trigger is used up once a spot is chosen.
        this.f_25731_ = false;
        return true;
    }

    public boolean m_8045_() {
        return !this.f_25725_.m_21573_().m_26571_() && !this.f_25725_.m_20160_();
    }

    public void m_8056_() {
        this.f_25725_.m_21573_().m_26519_(this.f_25726_, this.f_25727_, this.f_25728_, this.f_25729_);
    }

    /**
     * Ten tries at a spot up to 10 blocks out and 7 up or down; the first whose fluid passes wins.
     */
    @Nullable
    protected Vec3 m_7037_() {
        BlockPos origin = this.f_25725_.m_20183_();
        for (int i = 0; i < 10; i++) {
            // Offsets are -10 to 10 horizontally and -7 to 7 vertically.
            BlockPos pos = origin.m_7918_(this.f_25725_.m_217043_().m_188503_(21) - 10, this.f_25725_.m_217043_().m_188503_(15) - 7, this.f_25725_.m_217043_().m_188503_(21) - 10);
            // Returns the centre of the chosen block; null after ten misses means this tick's
            // start attempt fails.
            if (this.fluidTest.test(this.f_25725_.f_19853_.m_6425_(pos))) return Vec3.m_82512_(pos);
        }
        return null;
    }
}

/*
 * Provides a RandomStrollGoal variant with configurable horizontal and vertical search ranges and
 * an interval. The constructors default the interval to 120, the probability to 0.001 and the
 * ranges to 15 and 7. m_8036_ keeps the parent's start gating and adds a refusal while m_20160_
 * holds. m_7037_ prefers LandRandomPos and only occasionally, or as a fallback in the m_20072_
 * case, uses the parent's own position choice.
 */
package com.github.jalrovia.tensura.api.entity.ai;

import javax.annotation.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.phys.Vec3;

public class BetterWanderAroundGoal extends RandomStrollGoal {
    /**
     * Chance, per pick outside the m_20072_ case, of using super.m_7037_ instead of LandRandomPos.
     */
    protected final float probability;
    protected final int xzRange;
    protected final int yRange;

    public BetterWanderAroundGoal(PathfinderMob mob){
        this(mob, 120, 1.0f, 0.001f, 15, 7);
    }

    public BetterWanderAroundGoal(PathfinderMob mob, double speed){
        this(mob, 120, speed, 0.001f, 15, 7);
    }

    public BetterWanderAroundGoal(PathfinderMob mob, double speed, int xzRange, int yRange){
        this(mob, 120, speed, 0.001f, xzRange, yRange);
    }

    public BetterWanderAroundGoal(PathfinderMob mob, int interval, double speed, int xzRange, int yRange) {
        this(mob, interval, speed, 0.001f, xzRange, yRange);
    }

    public BetterWanderAroundGoal(PathfinderMob creature, int interval, double speed, float probability, int xzRange, int yRange) {
        super(creature, speed, interval);
        this.probability = probability;
        this.xzRange = xzRange;
        this.yRange = yRange;
    }

    /**
     * Returns whether the Goal should begin execution.
     */
    public boolean m_8036_() {
        if (this.f_25725_.m_20160_()) {
            return false;
        } else {
            // A set f_25731_ skips both the m_21216_ limit and the interval roll. It is cleared
            // once a position is chosen, so it applies to one start only.
            if (!this.f_25731_) {
                if (this.f_25725_.m_21216_() >= 100) {
                    return false;
                }

                // With the default interval of 120, one check in 120 on average passes this roll.
                if (this.f_25725_.m_217043_().m_188503_(this.f_25730_) != 0) {
                    return false;
                }
            }

            Vec3 position = this.m_7037_();
            if (position == null) {
                return false;
            } else {
                this.f_25726_ = position.f_82479_;
                this.f_25727_ = position.f_82480_;
                this.f_25728_ = position.f_82481_;
                this.f_25731_ = false;
                return true;
            }
        }
    }

    @Nullable
    protected Vec3 m_7037_() {
        if (this.f_25725_.m_20072_()) {
            Vec3 vector3d = LandRandomPos.m_148488_(this.f_25725_, this.xzRange, this.yRange);
            // Falls back to the parent's choice when LandRandomPos finds nothing.
            return vector3d == null ? super.m_7037_() : vector3d;
        } else {
            // With probability 0.001, a float below 0.001 (about one draw in a thousand) selects
            // super.m_7037_. Otherwise LandRandomPos is used, and a null result is returned
            // unchanged, unlike the branch above.
            return this.f_25725_.m_217043_().m_188501_() >= this.probability ? LandRandomPos.m_148488_(this.f_25725_, this.xzRange, this.yRange) : super.m_7037_();
        }
    }

}

// Stand-in for net.minecraft.world.entity.ai.goal.RandomStrollGoal: wander goal holding its wanted position, interval and trigger flag; subclasses drive it.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

/**
 * canUse and canContinueToUse are fixed false and getPosition gives null, so the mob never wanders
 * here, while the game's goal picks a random reachable spot.
 */
public class RandomStrollGoal extends Goal {
    protected final PathfinderMob f_25725_;
    protected double f_25726_;
    protected double f_25727_;
    protected double f_25728_;
    protected final double f_25729_;
    protected int f_25730_;
    protected boolean f_25731_;
    private final boolean checkNoActionTime;

    public RandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this(mob, speedModifier, 120);
    }

    public RandomStrollGoal(PathfinderMob mob, double speedModifier, int interval) {
        this(mob, speedModifier, interval, true);
    }

    public RandomStrollGoal(PathfinderMob mob, double speedModifier, int interval, boolean checkNoActionTime) {
        this.f_25725_ = mob;
        this.f_25729_ = speedModifier;
        this.f_25730_ = interval;
        this.checkNoActionTime = checkNoActionTime;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() { return false; }

    @Override
    public boolean m_8045_() { return false; }

    @Override
    public void m_8041_() {}

    /** getPosition: no path finding here, so no position. */
    @Nullable
    protected Vec3 m_7037_() { return null; }
}

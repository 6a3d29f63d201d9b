// Stand-in for net.minecraft.world.entity.ai.goal.MoveToBlockGoal: goal towards a block position with its search cooldown; subclasses choose the block.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.LevelReader;

/**
 * canUse is fixed false and tick only counts tryTicks, so reachedTarget stays false unless a
 * subclass sets it. canContinueToUse checks only that tryTicks lies in -1200..1200, so it turns
 * false after 1201 ticks, and it never calls isValidTarget as the game does.
 */
public abstract class MoveToBlockGoal extends Goal {
    protected final PathfinderMob f_25598_;
    private final double speedModifier;
    protected int f_25600_;
    private int tryTicks;
    protected BlockPos f_25602_ = BlockPos.f_121853_;
    private boolean reachedTarget;
    private final int searchRange;
    private final int verticalSearchRange;

    public MoveToBlockGoal(PathfinderMob mob, double speedModifier, int searchRange, int verticalSearchRange) {
        this.f_25598_ = mob;
        this.speedModifier = speedModifier;
        this.searchRange = searchRange;
        this.verticalSearchRange = verticalSearchRange;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP));
    }

    @Override
    public boolean m_8036_() { return false; }

    @Override
    public boolean m_8045_() { return tryTicks >= -1200 && tryTicks <= 1200; }

    @Override
    public void m_8056_() {
        tryTicks = 0;
        reachedTarget = false;
    }

    @Override
    public boolean m_183429_() { return true; }

    @Override
    public void m_8037_() { ++tryTicks; }

    /** nextStartTick */
    protected int m_6099_(PathfinderMob mob) { return m_186073_(200); }

    /** acceptedDistance */
    public double m_8052_() { return 1.0D; }

    /** isReachedTarget */
    protected boolean m_25626_() { return reachedTarget; }

    /** isValidTarget */
    protected abstract boolean m_6465_(LevelReader level, BlockPos pos);
}

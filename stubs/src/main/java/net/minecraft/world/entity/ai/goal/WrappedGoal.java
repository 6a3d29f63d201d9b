// Stand-in for net.minecraft.world.entity.ai.goal.WrappedGoal: a goal held by a GoalSelector with its priority and running flag.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

/**
 * The priority is stored, but no method here reads it, unlike the game, where the selector orders
 * goals by it and lets one goal replace another.
 */
public class WrappedGoal extends Goal {
    private final Goal goal;
    private final int priority;
    private boolean isRunning;

    public WrappedGoal(int priority, Goal goal) {
        this.priority = priority;
        this.goal = goal;
    }

    /** getGoal */
    public Goal m_26015_() { return goal; }

    @Override public boolean m_8036_() { return goal.m_8036_(); }
    @Override public boolean m_8045_() { return goal.m_8045_(); }
    @Override public boolean m_6767_() { return goal.m_6767_(); }
    @Override public boolean m_183429_() { return goal.m_183429_(); }
    @Override public void m_8037_() { goal.m_8037_(); }
    @Override public void m_7021_(EnumSet<Goal.Flag> flags) { goal.m_7021_(flags); }

    @Override
    public void m_8056_() {
        if (!isRunning) {
            isRunning = true;
            goal.m_8056_();
        }
    }

    @Override
    public void m_8041_() {
        if (isRunning) {
            isRunning = false;
            goal.m_8041_();
        }
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o != null && getClass() == o.getClass() && goal.equals(((WrappedGoal) o).goal));
    }

    @Override
    public int hashCode() { return goal.hashCode(); }
}

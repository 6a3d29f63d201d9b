// Stand-in for net.minecraft.world.entity.ai.goal.Goal: a mob goal with its flags; the host never ticks it, callers and subclasses drive it.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

/**
 * canUse returns false here; in Minecraft it is abstract.
 */
public abstract class Goal {
    private final EnumSet<Goal.Flag> flags = EnumSet.noneOf(Goal.Flag.class);

    public enum Flag { MOVE, LOOK, JUMP, TARGET }

    /** canUse */
    public boolean m_8036_() { return false; }

    /** canContinueToUse */
    public boolean m_8045_() { return m_8036_(); }

    /** isInterruptable */
    public boolean m_6767_() { return true; }

    /** start */
    public void m_8056_() {}

    /** stop */
    public void m_8041_() {}

    /** requiresUpdateEveryTick */
    public boolean m_183429_() { return false; }

    /** tick */
    public void m_8037_() {}

    /** setFlags */
    public void m_7021_(EnumSet<Goal.Flag> newFlags) {
        flags.clear();
        flags.addAll(newFlags);
    }

    /** adjustedTickDelay */
    protected int m_183277_(int ticks) { return m_183429_() ? ticks : m_186073_(ticks); }

    /** reducedTickDelay */
    protected static int m_186073_(int ticks) { return (ticks + 1) / 2; }

    @Override
    public String toString() { return getClass().getSimpleName(); }
}

// Stand-in for net.minecraft.world.entity.ai.goal.MeleeAttackGoal: melee chase goal with its attack cooldown counter; subclasses drive it.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

/**
 * Any live target makes canUse true, unlike the game's goal, which also needs a path. tick only
 * counts the cooldown down and never paths, looks or calls checkAndPerformAttack, so an attack
 * happens only when a subclass calls it.
 */
public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob f_25540_;
    private final double speedModifier;
    private final boolean followingTargetEvenIfNotSeen;
    private int ticksUntilNextAttack;

    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.f_25540_ = mob;
        this.speedModifier = speedModifier;
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    /** canUse: there is a live target. */
    @Override
    public boolean m_8036_() {
        LivingEntity target = f_25540_.m_5448_();
        return target != null && target.m_6084_();
    }

    @Override
    public void m_8056_() { ticksUntilNextAttack = 0; }

    @Override
    public void m_8041_() {}

    @Override
    public boolean m_183429_() { return true; }

    @Override
    public void m_8037_() {
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
    }

    /** checkAndPerformAttack */
    protected void m_6739_(LivingEntity enemy, double distToEnemySqr) {
        if (distToEnemySqr <= m_6639_(enemy) && m_25564_()) {
            m_25563_();
            f_25540_.m_7327_(enemy);
        }
    }

    /** resetAttackCooldown */
    protected void m_25563_() { ticksUntilNextAttack = m_183277_(20); }

    /** isTimeToAttack */
    protected boolean m_25564_() { return ticksUntilNextAttack <= 0; }

    /** getTicksUntilNextAttack */
    protected int m_25565_() { return ticksUntilNextAttack; }

    /** getAttackReachSqr */
    protected double m_6639_(LivingEntity attackTarget) {
        return f_25540_.m_20205_() * 2.0F * f_25540_.m_20205_() * 2.0F + attackTarget.m_20205_();
    }
}

package com.github.jalrovia.tensura.api.entity.ai;

import com.github.jalrovia.tensura.api.entity.subclass.DynamicMeleeAttackAction;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Melee goal whose behaviour comes from its actions. Each time the goal starts it picks one action
 * at random; every tick that action runs against the target and returns the speed to chase at.
 * An action may clear shouldMoveToTarget to hold the mob in place for that tick.
 */
public class DynamicMeleeAttackGoal extends Goal {
    protected final PathfinderMob mob;
    protected final List<DynamicMeleeAttackAction> actions;
    public boolean shouldMoveToTarget = true;
    protected DynamicMeleeAttackAction currentAction;
    private int ticksUntilPathRecalc;

    public DynamicMeleeAttackGoal(PathfinderMob mob, List<DynamicMeleeAttackAction> actions) {
        this.mob = mob;
        this.actions = actions;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    public boolean m_8036_() {
        // With no actions nothing can be picked, and picking from an empty list would throw.
        if (this.actions.isEmpty()) return false;
        LivingEntity target = this.mob.m_5448_();
        return target != null && target.m_6084_();
    }

    public boolean m_8045_() {
        LivingEntity target = this.mob.m_5448_();
        return target != null && target.m_6084_() && !this.mob.m_21827_();
    }

    public void m_8056_() {
        // The action is chosen once per start and kept until the goal stops.
        this.currentAction = this.actions.get(this.mob.m_217043_().m_188503_(this.actions.size()));
        this.shouldMoveToTarget = true;
        this.ticksUntilPathRecalc = 0;
    }

    public void m_8041_() {
        this.currentAction = null;
        this.mob.m_21573_().m_26573_();
    }

    public boolean m_183429_() {
        return true;
    }

    public void m_8037_() {
        LivingEntity target = this.mob.m_5448_();
        if (target == null || this.currentAction == null) return;
        this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        // Reset every tick, so only the current action's choice for this tick holds the mob still.
        this.shouldMoveToTarget = true;
        float speed = this.currentAction.execute(this.mob, target, this);
        if (!this.shouldMoveToTarget) {
            this.mob.m_21573_().m_26573_();
        } else if (--this.ticksUntilPathRecalc <= 0) {
            // A new path is requested every 4 to 10 ticks rather than every tick.
            this.ticksUntilPathRecalc = 4 + this.mob.m_217043_().m_188503_(7);
            this.mob.m_21573_().m_5624_(target, speed);
        }
    }
}

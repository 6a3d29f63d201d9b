/*
 * Runs while the NPC has a live target and a crossbow in its main hand. Each tick it faces the
 * target, chases when the target is outside the attack radius and halts inside it, then counts
 * down attackDelay before toggling the charge and firing through m_6504_. The NPC's own
 * isChargingCrossbow flag and this goal's chargeTicks together track one charge.
 */
package com.github.jalrovia.tensura.api.entity.ai;

import com.github.jalrovia.tensura.entity.template.HumanoidNPCEntity;

import java.util.EnumSet;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Crossbow use for humanoid NPCs holding one: approach to within range, charge for 20 ticks, then
 * shoot through the NPC's own ranged attack, and wait before charging again.
 */
public class CrossbowAttackGoal<T extends HumanoidNPCEntity> extends Goal {
    private static final ResourceLocation CROSSBOW = new ResourceLocation("minecraft", "crossbow");
    private final T mob;
    private final double speedModifier;
    private final float attackRadiusSqr;
    private int chargeTicks;
    private int attackDelay;

    public CrossbowAttackGoal(T mob, double speedModifier, float attackRadius) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        // Stored squared because m_8037_ compares it with the value of m_20280_; a radius of 15
        // gives 225.
        this.attackRadiusSqr = attackRadius * attackRadius;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    private boolean isHoldingCrossbow() {
        // Matched by registry id, so any item registered as minecraft:crossbow counts.
        ItemStack stack = this.mob.m_21120_(InteractionHand.MAIN_HAND);
        return !stack.m_41619_() && CROSSBOW.equals(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
    }

    public boolean m_8036_() {
        LivingEntity target = this.mob.m_5448_();
        return target != null && target.m_6084_() && this.isHoldingCrossbow();
    }

    public boolean m_8045_() {
        // The goal can stay active after m_8036_ turns false, as long as the navigation's m_26571_
        // returns false; m_8037_ then returns early if the target is null.
        return this.m_8036_() || !this.mob.m_21573_().m_26571_();
    }

    public void m_8041_() {
        // Clearing the charge and chargeTicks makes a restart begin a fresh 20-tick charge.
        // attackDelay is left as it is, so a pending wait carries into the next run, and null is
        // passed to m_6710_.
        this.mob.m_6136_(false);
        this.chargeTicks = 0;
        this.mob.m_6710_(null);
    }

    public boolean m_183429_() {
        return true;
    }

    public void m_8037_() {
        LivingEntity target = this.mob.m_5448_();
        if (target == null) return;
        this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        double distance = this.mob.m_20280_(target);
        if (distance > this.attackRadiusSqr) {
            this.mob.m_21573_().m_5624_(target, this.speedModifier);
        } else {
            this.mob.m_21573_().m_26573_();
        }
        // While the delay runs, the mob still looks and moves but neither charges nor fires.
        if (this.attackDelay > 0) {
            --this.attackDelay;
            return;
        }
        // Charging starts on the first free tick, and chargeTicks then grows by one each tick. If
        // the charge starts at tick 0, the shot comes at tick 20 when the target is inside the
        // radius; otherwise the charge is held until it is.
        if (!this.mob.isChargingCrossbow()) {
            this.mob.m_6136_(true);
            this.chargeTicks = 0;
        } else if (++this.chargeTicks >= 20 && distance <= this.attackRadiusSqr) {
            this.mob.m_6504_(target, 1.6F);
            this.mob.m_6136_(false);
            // The next charge waits at least 20 ticks, plus a random extra drawn with bound 20.
            this.attackDelay = 20 + this.mob.m_217043_().m_188503_(20);
        }
    }
}

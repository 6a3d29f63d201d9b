package com.github.jalrovia.tensura.api.entity.ai;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

/**
 * Melee for mobs that have no attack damage attribute (villagers, animals): once something makes
 * them target it, they hit for 1 point of mob damage instead of the attribute-based attack.
 */
public class PassiveMeleeAttackGoal extends MeleeAttackGoal {
    public PassiveMeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        super(mob, speedModifier, followingTargetEvenIfNotSeen);
    }

    protected void m_6739_(LivingEntity enemy, double distToEnemySqr) {
        // Strikes only within reach and once the attack cooldown has run out.
        if (distToEnemySqr <= this.m_6639_(enemy) && this.m_25564_()) {
            // The cooldown is reset before the hit lands.
            this.m_25563_();
            this.f_25540_.m_6674_(net.minecraft.world.InteractionHand.MAIN_HAND);
            // Always deals 1.0 damage, whatever attributes or held item the mob has.
            enemy.m_6469_(DamageSource.m_19370_(this.f_25540_), 1.0F);
        }
    }
}

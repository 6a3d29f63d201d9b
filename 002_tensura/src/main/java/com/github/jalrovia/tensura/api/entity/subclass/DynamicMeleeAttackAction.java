/*
 * Single-method callback that takes a mob, its target and the DynamicMeleeAttackGoal driving it,
 * and returns a float.
 */
package com.github.jalrovia.tensura.api.entity.subclass;

import com.github.jalrovia.tensura.api.entity.ai.DynamicMeleeAttackGoal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

@FunctionalInterface
public interface DynamicMeleeAttackAction {
    float execute(Mob mob, LivingEntity target, DynamicMeleeAttackGoal goal);
}

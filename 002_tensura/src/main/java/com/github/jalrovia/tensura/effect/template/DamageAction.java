package com.github.jalrovia.tensura.effect.template;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Hooks an effect takes part in while its bearer fights. Each defaults to doing nothing, so an
 * effect overrides only the ones it needs.
 */
public interface DamageAction {
    /**
     * The bearer hurts another entity; e.getEntity() is the one being hurt.
     */
    default void onDamagingEntity(LivingEntity attacker, LivingHurtEvent e) {
    }

    /**
     * The bearer is the one being hurt.
     */
    default void onBeingDamaged(LivingHurtEvent e) {
    }

    /**
     * The bearer killed event.getEntity(); cancelling the event keeps it alive.
     */
    default void onKillEntity(LivingEntity source, LivingDeathEvent event) {
    }

    /**
     * A player bearer attacks the entity.
     */
    default void onPlayerAttack(Player source, Entity entity) {
    }
}

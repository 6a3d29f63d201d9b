/*
 * Evolution requirement measured by the player's soul points from Tensura existence storage.
 * Progress is those points divided by the fixed target, and the menu text carries the target
 * number.
 */
package com.renritix.race.requirement;

import io.github.jalrovia.manascore.race.api.ManasRaceInstance;
import io.github.jalrovia.tensura.race.template.EvolutionRequirement;
import io.github.jalrovia.tensura.storage.TensuraStorages;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class SoulPointRequirement extends EvolutionRequirement {
    private final int requirement;

    public SoulPointRequirement(int requirement) {
        this.requirement = requirement;
    }

    public float getProgress(ManasRaceInstance previous, LivingEntity entity) {
        if (entity instanceof Player player) {
            // Casting to float first keeps the fraction: 50 points against a target of 200 give
            // 0.25. The result is not clamped, so 400 points give 2.0. A target of 0 yields
            // Infinity, or NaN with no points.
            return (float) TensuraStorages.getExistenceFrom(player).getSoulPoints() / requirement;
        } else {
            // Any entity that is not a player always shows zero progress.
            return 0f;
        }
    }

    public Component getRequirementComponent(ManasRaceInstance previous, LivingEntity entity) {
        return Component.translatable("renritix.evolution_menu.soul_point_requirement", requirement);
    }

    public int getRequirement() {
        return this.requirement;
    }
}

/*
 * Evolution requirement measured by the player's human kill count from Tensura existence storage.
 * Progress is that count divided by the fixed target, and the menu text carries the target number.
 */
package com.renritix.race.requirement;

import io.github.jalrovia.manascore.race.api.ManasRaceInstance;
import io.github.jalrovia.tensura.race.template.EvolutionRequirement;
import io.github.jalrovia.tensura.storage.TensuraStorages;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class HumanKillRequirement extends EvolutionRequirement {
    private final int requirement;

    public HumanKillRequirement(int requirement) {
        this.requirement = requirement;
    }

    public float getProgress(ManasRaceInstance previous, LivingEntity entity) {
        if (entity instanceof Player player) {
            // Casting to float before dividing avoids integer division: 30 kills against a target
            // of 120 give 0.25, not 0. Values above 1 pass through unclamped. A target of 0 yields
            // Infinity, or NaN when the player has no kills.
            return (float) TensuraStorages.getExistenceFrom(player).getHumanKill() / requirement;
        } else {
            // Non-player entities always report zero progress.
            return 0f;
        }
    }

    public Component getRequirementComponent(ManasRaceInstance previous, LivingEntity entity) {
        return Component.translatable("renritix.evolution_menu.human_kill_requirement", requirement);
    }

    public int getRequirement() {
        return this.requirement;
    }
}

/*
 * Evolution requirement on an entity's base max EP. The target is given as a raw amount and shown
 * in the menu in units of ten thousand (wan), next to the full number.
 */
package com.renritix.race.requirement;

import io.github.jalrovia.manascore.race.api.ManasRaceInstance;
import io.github.jalrovia.tensura.race.template.EvolutionRequirement;
import io.github.jalrovia.tensura.util.EnergyHelper;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public class WanEPRequirement extends EvolutionRequirement {
    private final double requirement;

    public WanEPRequirement(double requirement) {
        this.requirement = requirement;
    }

    public float getProgress(ManasRaceInstance previous, LivingEntity entity) {
        // Works for any living entity, unlike the kill and soul-point checks, which need a player.
        // The ratio is not clamped.
        return (float) (EnergyHelper.getBaseMaxEP(entity) / this.requirement);
    }

    public Component getRequirementComponent(ManasRaceInstance previous, LivingEntity entity) {
        // Rounds to the nearest wan: 12,345,000 gives 1235. The full value is printed with
        // grouping separators from the default locale.
        long wan = Math.round(requirement / 10000.0);
        String fullFormatted = String.format("%,d", (long) requirement);

        return Component.translatable("renritix.evolution_menu.ep_requirement_wan", wan, fullFormatted);
    }

    public double getRequirement() {
        return this.requirement;
    }
}

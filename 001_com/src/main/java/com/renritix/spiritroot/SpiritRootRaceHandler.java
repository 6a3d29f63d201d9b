/*
 * Hooks race changes so that switching a player to a race outside the renritix namespace removes
 * their spirit root, skills and linked spirit levels. The same namespace check is offered for a
 * player's current race.
 */
package com.renritix.spiritroot;

import dev.architectury.event.EventResult;

import io.github.jalrovia.manascore.race.api.ManasRaceInstance;
import io.github.jalrovia.manascore.race.api.RaceAPI;
import io.github.jalrovia.manascore.race.api.RaceEvents;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public final class SpiritRootRaceHandler {
    private static boolean initialized;

    private SpiritRootRaceHandler() {
    }

    public static void init() {
        // The guard makes repeated init calls register the listener only once.
        if (initialized) {
            return;
        }

        // Races outside this mod drop the spirit root along with its linked spirits.
        RaceEvents.SET_RACE.register((RaceEvents.SetRaceEvent) (oldRace, entity, newRace, evolution, teleport, message) -> {
            if (entity instanceof ServerPlayer serverPlayer
                    && SpiritRootData.hasRoot(serverPlayer)
                    && !shouldKeepRoot(newRace)) {
                // Passing true also zeroes the old root's spirit levels, not just its skills and
                // tag.
                SpiritRootData.clearRoot(serverPlayer, true);
            }
            // The listener never cancels the race change; it only cleans up afterwards.
            return EventResult.pass();
        });
        initialized = true;
    }

    public static boolean shouldKeepRoot(Player player) {
        // A player with no race is treated as not keeping the root.
        return RaceAPI.getRaceFrom(player).getRace().map(SpiritRootRaceHandler::shouldKeepRoot).orElse(false);
    }

    public static boolean shouldKeepRoot(@Nullable ManasRaceInstance raceInstance) {
        if (raceInstance == null) {
            return false;
        }

        // Only races registered under the renritix namespace keep the root; a null
        // registry name counts as foreign.
        ResourceLocation raceId = raceInstance.getRace().getRegistryName();
        return raceId != null && "renritix".equals(raceId.getNamespace());
    }
}

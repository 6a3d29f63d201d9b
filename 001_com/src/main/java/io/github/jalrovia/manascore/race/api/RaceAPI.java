package io.github.jalrovia.manascore.race.api;

import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.race.Race;

import java.util.Optional;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Entry point to races: the one race registry, tensura:races (the base mod's race register writes
 * into it too), and an entity's race, which the player capability keeps.
 */
public final class RaceAPI {
    /**
     * The namespace is tensura, not manascore, so this API and the base mod's race register write
     * into one registry.
     */
    private static final ResourceKey<Registry<ManasRace>> RACE_REGISTRY_KEY = ResourceKey.createRegistryKey(new ResourceLocation("tensura", "races"));

    private RaceAPI() {
    }

    public static ResourceKey<Registry<ManasRace>> getRaceRegistryKey() {
        return RACE_REGISTRY_KEY;
    }

    public static Registry<ManasRace> getRaceRegistry() {
        // Looked up on each call; this class caches nothing.
        return Registry.getOrCreate(RACE_REGISTRY_KEY);
    }

    public static RaceStorage getRaceFrom(LivingEntity entity) {
        // A new view on each call. It holds only the entity, so it can be rebuilt at any time.
        return new RaceStorage(entity);
    }

    /**
     * An entity's race, read from and written to the player capability. Entities other than
     * players have no race.
     */
    public static final class RaceStorage {
        private final LivingEntity entity;

        private RaceStorage(LivingEntity entity) {
            this.entity = entity;
        }

        public Optional<ManasRaceInstance> getRace() {
            // Empty when the capability reports no race. Each call wraps the race in a new
            // instance.
            return Optional.ofNullable(TensuraPlayerCapability.getRace(this.entity)).map(ManasRaceInstance::new);
        }

        /**
         * An evolution keeps the entity's aura and magicule; any other change rolls them anew from
         * the race's ranges.
         */
        public void setRace(ManasRace race, boolean evolution) {
            // Does nothing unless the entity is a player and the race is a base-mod Race. Other
            // ManasRace subclasses are not stored.
            if (this.entity instanceof Player player && race instanceof Race tensuraRace) {
                // The capability takes the opposite flag: true there means aura and magicule are
                // rolled anew.
                TensuraPlayerCapability.getFrom(player).ifPresent(cap -> cap.setRace(player, tensuraRace, !evolution));
            }
        }

        public void markDirty() {
            // Only players are synced; for any other entity this does nothing.
            if (this.entity instanceof Player player) TensuraPlayerCapability.sync(player);
        }
    }
}

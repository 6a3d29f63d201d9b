/*
 * Lets players whose current race is in a fixed set of flight races toggle flight with the race
 * ability, and keeps that flight in line with their race on every server tick. A shared set of
 * player UUIDs records who has switched race flight on. toggleRaceFlight flips that membership.
 * syncRaceFlight, called from the tick handler and the SET_RACE listener, drops players whose race
 * no longer qualifies and restores mayfly if it was cleared. Grant and revoke both step aside
 * while qi flight or cloud walker is active, or while the player is in creative or spectator mode.
 * The two race event listeners only exist once init has been called.
 */
package com.renritix.event;

import com.renritix.ability.skill.unique.GreatSageSkill;
import com.renritix.ability.skill.unique.QiFlightSkill;

import dev.architectury.event.EventResult;

import io.github.jalrovia.manascore.race.api.ManasRace;
import io.github.jalrovia.manascore.race.api.ManasRaceInstance;
import io.github.jalrovia.manascore.race.api.RaceAPI;
import io.github.jalrovia.manascore.race.api.RaceEvents;

import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "renritix", bus = EventBusSubscriber.Bus.GAME)
public final class RaceFlightAbilityHandler {
    /**
     * Flying speed set whenever race flight changes the ability flags; 0.05 equals the vanilla
     * default flying speed.
     */
    private static final float RACE_FLIGHT_SPEED = 0.05f;
    /**
     * UUIDs of players who have race flight switched on. Entries leave only when the player
     * toggles off or syncRaceFlight finds the race no longer qualifies. The concurrent key set
     * needs no outside locking.
     */
    private static final Set<UUID> ACTIVE_RACE_FLIGHT_PLAYERS = ConcurrentHashMap.newKeySet();
    /**
     * Registry names of the races allowed to use race flight, all in the renritix namespace.
     * Set.of builds an immutable set and throws at class initialisation if an id is listed twice.
     */
    private static final Set<ResourceLocation> FLIGHT_RACE_IDS = Set.of(
        id("golden_core_race"),
        id("nascent_soul_race"),
        id("spirit_transformation_race"),
        id("void_refinement_race"),
        id("unity_race"),
        id("great_ascension_race"),
        id("tribulation_transcendence_race"),
        id("true_immortal_race"),
        id("heavenly_dao_race"),
        id("dao_breaking_race"),
        id("sigil_master_race"),
        id("sigil_saint_race"),
        id("sigil_immortal_realm_race"),
        id("demonic_golden_core_race"),
        id("demonic_nascent_soul_race"),
        id("demonic_spirit_transformation_race"),
        id("demonic_void_refinement_race"),
        id("demonic_unity_race"),
        id("demonic_great_ascension_race"),
        id("demonic_tribulation_transcendence_race"),
        id("demonic_true_immortal_race"),
        id("demonic_void_return_race"),
        id("immortal_ape_race"),
        id("enlightened_stone_monkey_race"),
        id("six_eared_macaque_race"),
        id("sun_wukong_race"),
        id("soundwave_immortal_ape_race"),
        id("sun_wukong_heavenly_equal_race"),
        id("cosmic_mind_ape_race"),
        id("sun_wukong_victorious_buddha_race")
    );

    private RaceFlightAbilityHandler() {
    }

    public static void init() {
        // Non-player owners and client-side calls pass. A qualifying race toggles flight and
        // returns an interrupting result, so the activation ends here. Any other race passes on to
        // other handlers.
        RaceEvents.ACTIVATE_ABILITY.register((event, owner) -> {
            if (!(owner instanceof Player player) || owner.level().isClientSide()) {
                return EventResult.pass();
            }

            if (!supportsRaceFlight(event.getRace())) {
                return EventResult.pass();
            }

            toggleRaceFlight(player);
            return EventResult.interruptFalse();
        });

        // On a race change, flight is resynced against the new race straight away instead of on
        // the next tick. The listener always passes, so the race change itself goes ahead.
        RaceEvents.SET_RACE.register((oldRace, entity, newRace, evolution, teleport, showMessage) -> {
            if (entity instanceof Player player) {
                syncRaceFlight(player, newRace.getRace());
            }
            return EventResult.pass();
        });
    }

    /**
     * Overload for callers holding an untyped race; anything that is not a ManasRace, null
     * included, yields false.
     */
    public static boolean supportsRaceFlight(Object race) {
        if (race instanceof ManasRace manasRace) {
            return supportsRaceFlight(manasRace);
        }

        return false;
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player.level().isClientSide()) {
            return;
        }

        // Runs for every player on every server tick, so a race that stops qualifying is caught
        // within one tick.
        syncRaceFlight(player, getCurrentRace(player));
    }

    /**
     * Set.remove returning true means flight was on, so it is revoked and a deactivate sound plays
     * at pitch 1.2. Otherwise the UUID is added and flight is granted with startFlying true,
     * lifting the player straight into flight. This method does not check the race; the caller has
     * already done so.
     */
    private static void toggleRaceFlight(Player player) {
        UUID playerId = player.getUUID();
        if (ACTIVE_RACE_FLIGHT_PLAYERS.remove(playerId)) {
            revokeRaceFlight(player);
            player.displayClientMessage(Component.translatable("renritix.ability.race_flight.disabled"), true);
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.BEACON_DEACTIVATE, SoundSource.PLAYERS, 0.6f, 1.2f);
            return;
        }

        ACTIVE_RACE_FLIGHT_PLAYERS.add(playerId);
        grantRaceFlight(player, true);
        player.displayClientMessage(Component.translatable("renritix.ability.race_flight.enabled"), true);
        player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
            SoundEvents.BEACON_ACTIVATE, SoundSource.PLAYERS, 0.6f, 1.0f);

        // Particles are sent through the server level so that nearby clients see a burst of 20
        // cloud particles just above the player's feet.
        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.serverLevel().sendParticles(
                ParticleTypes.CLOUD,
                player.getX(),
                player.getY() + 0.2,
                player.getZ(),
                20,
                0.3,
                0.15,
                0.3,
                0.01
            );
        }
    }

    /**
     * Qualifying and enabled: mayfly is restored when it is off, but flying is not forced. Not
     * qualifying: the UUID is dropped, and flight is revoked only if it had been enabled.
     * Qualifying but not enabled: nothing changes. For example, a race downgrade with flight on
     * removes the entry and clears both flags, while players who never toggled are left untouched.
     */
    private static void syncRaceFlight(Player player, ManasRace race) {
        UUID playerId = player.getUUID();
        boolean canUseRaceFlight = supportsRaceFlight(race);
        boolean raceFlightEnabled = ACTIVE_RACE_FLIGHT_PLAYERS.contains(playerId);

        if (canUseRaceFlight && raceFlightEnabled) {
            // Checking mayfly first keeps grantRaceFlight from being called on every tick while
            // flight is already allowed.
            if (!player.getAbilities().mayfly && !hasOtherFlightSource(player)) {
                grantRaceFlight(player, false);
            }
            return;
        }

        if (!canUseRaceFlight) {
            ACTIVE_RACE_FLIGHT_PLAYERS.remove(playerId);
        }

        if (raceFlightEnabled) {
            revokeRaceFlight(player);
        }
    }

    private static void grantRaceFlight(Player player, boolean startFlying) {
        // While another flight source is active or the player is in creative or spectator mode,
        // those own the ability flags, so race flight leaves them alone.
        if (hasOtherFlightSource(player) || player.isCreative() || player.isSpectator()) {
            return;
        }

        var abilities = player.getAbilities();
        boolean changed = false;
        if (!abilities.mayfly) {
            abilities.mayfly = true;
            changed = true;
        }
        if (startFlying && !abilities.flying) {
            abilities.flying = true;
            changed = true;
        }

        // onUpdateAbilities pushes the flags to the client; skipping it when nothing changed
        // avoids a sync on every tick.
        if (changed) {
            player.getAbilities().setFlyingSpeed(RACE_FLIGHT_SPEED);
            player.onUpdateAbilities();
        }
    }

    /**
     * Mirrors grantRaceFlight behind the same guard. It clears flying and mayfly and pushes an
     * update only when one of them was set.
     */
    private static void revokeRaceFlight(Player player) {
        if (hasOtherFlightSource(player) || player.isCreative() || player.isSpectator()) {
            return;
        }

        var abilities = player.getAbilities();
        boolean changed = false;
        if (abilities.flying) {
            abilities.flying = false;
            changed = true;
        }
        if (abilities.mayfly) {
            abilities.mayfly = false;
            changed = true;
        }

        if (changed) {
            player.getAbilities().setFlyingSpeed(RACE_FLIGHT_SPEED);
            player.onUpdateAbilities();
        }
    }

    /**
     * Flight from qi flight or the great sage cloud walker takes precedence over race flight.
     */
    private static boolean hasOtherFlightSource(Player player) {
        return QiFlightSkill.isQiFlightActive(player) || GreatSageSkill.isCloudWalkerActive(player);
    }

    /**
     * Returns null when the player has no race instance; supportsRaceFlight treats null as not
     * qualifying.
     */
    private static ManasRace getCurrentRace(Player player) {
        Optional<ManasRaceInstance> race = RaceAPI.getRaceFrom(player).getRace();
        return race.map(ManasRaceInstance::getRace).orElse(null);
    }

    private static boolean supportsRaceFlight(ManasRace race) {
        // A null race or a null registry name counts as not qualifying; otherwise membership in
        // FLIGHT_RACE_IDS decides.
        return race != null && race.getRegistryName() != null && FLIGHT_RACE_IDS.contains(race.getRegistryName());
    }

    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("renritix", path);
    }
}

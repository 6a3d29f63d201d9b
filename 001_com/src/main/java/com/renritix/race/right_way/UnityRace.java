/*
 * Defines a hard-difficulty race that follows VOID_REFINEMENT_RACE and evolves only into
 * GREAT_ASCENSION_RACE, taking all of its base stats from one static config object. Its race
 * ability toggles double jump for the calling player, storing the choice in a static UUID-keyed
 * map that every instance of this class shares and no other race class reads. isDoubleJumpEnabled
 * reports that choice. setDoubleJumped and resetDoubleJump write a second map recording whether
 * the jump has been used.
 */
package com.renritix.race.right_way;

import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.skill.IntrinsicSkills;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;
import com.renritix.config.race.RightWayRaceConfig;
import com.renritix.race.requirement.WanEPRequirement;
import com.renritix.registry.race.CultivationRaces;

import io.github.jalrovia.manascore.race.api.ManasRace;
import io.github.jalrovia.manascore.race.api.ManasRaceInstance;
import com.github.jalrovia.tensura.ability.TensuraSkill;
import io.github.jalrovia.tensura.race.template.EvolutionRequirement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class UnityRace extends Race {

    /**
     * Instantiated once at class load; each stat getter reads a field from it, so all players of
     * this race share the same numbers.
     */
    private static final RightWayRaceConfig.Unity CONFIG = new RightWayRaceConfig.Unity();

    // Ability state tracking
    private static final Map<UUID, Boolean> doubleJumpEnabled = new HashMap<>();
    /**
     * Belongs to this class only, so after evolving into another race class a player's flag from
     * here is not consulted there.
     */
    private static final Map<UUID, Boolean> hasDoubleJumped = new HashMap<>();

    public UnityRace() {
        // The difficulty is passed as a constant rather than read from CONFIG.
        super(ManasRace.Difficulty.HARD);
    }

    @Override
    public double getBaseHealth() {
        return CONFIG.baseHealth;
    }

    @Override
    public float getPlayerSize() {
        return CONFIG.playerSize;
    }

    @Override
    public double getBaseAttackDamage() {
        return CONFIG.baseAttackDamage;
    }

    @Override
    public double getBaseAttackSpeed() {
        return CONFIG.baseAttackSpeed;
    }

    @Override
    public double getKnockbackResistance() {
        return CONFIG.knockbackResistance;
    }

    @Override
    public double getJumpHeight() {
        // Routes the configured height through JumpPowerHelper.defaultPlayer, where the other
        // getters return their config field unchanged.
        return JumpPowerHelper.defaultPlayer(CONFIG.jumpHeight);
    }

    @Override
    public double getMovementSpeed() {
        return CONFIG.movementSpeed;
    }

    @Override
    public double getSprintSpeed() {
        return CONFIG.sprintSpeed;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        // The lower bound comes first and the upper second, the same order as the magicule range
        // below.
        return Pair.of(CONFIG.auraMin, CONFIG.auraMax);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(CONFIG.startingMagiculeMin, CONFIG.startingMagiculeMax);
    }

    @Override
    public double getBaseSpiritualHealth() {
        return CONFIG.baseSpiritualHealth;
    }

    @Override
    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        // Returns a new mutable list each time, so a caller's edits never reach the next call; the
        // player argument is not used.
        List<TensuraSkill> list = new ArrayList<>();
        list.add(IntrinsicSkills.SCALE_ARMOR.get());
        return list;
    }

    @Override
    public @Nullable Race getDefaultEvolution(Player player) {
        // Agrees with getNextEvolutions, whose only entry is this same race.
        return CultivationRaces.GREAT_ASCENSION_RACE.get();
    }

    @Override
    public @Nullable Race getAwakeningEvolution(Player player) {
        return null;
    }

    @Override
    public @Nullable Race getHarvestFestivalEvolution(Player player) {
        return null;
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> nextEvolutions = new ArrayList<>();
        nextEvolutions.add(CultivationRaces.GREAT_ASCENSION_RACE.get());
        return nextEvolutions;
    }

    @Override
    public Map<EvolutionRequirement, Float> getEvolutionRequirements(ManasRaceInstance previous, LivingEntity entity) {
        // Ignores both arguments and returns an immutable one-entry map from a WanEPRequirement of
        // 400000.0 to 100f. This is the lowest value in the chain, below 1.5e6 for
        // TribulationTranscendenceRace and 3.0e6 for TrueImmortalRace.
        return Map.of(
                new com.renritix.race.requirement.WanEPRequirement(400000.0), 100f
        );
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        // The only predecessor race, so this race is reached from VOID_REFINEMENT_RACE alone.
        list.add(CultivationRaces.VOID_REFINEMENT_RACE.get());
        return list;
    }

    @Override
    public void raceAbility(Player player) {
        // Leaves the flag unchanged and gives no feedback when the player is dead, dying or
        // sleeping, because it returns before the map is read.
        if (player.isDeadOrDying() || player.isSleeping()) return;

        UUID playerId = player.getUUID();
        // An absent entry means disabled, so a player's first use turns the ability on.
        boolean currentlyEnabled = doubleJumpEnabled.getOrDefault(playerId, false);

        if (currentlyEnabled) {
            // Disable ability
            doubleJumpEnabled.put(playerId, false);
            player.displayClientMessage(Component.translatable("renritix.ability.double_jump.disabled")
                    .withStyle(ChatFormatting.RED), true);

            // Passing null as the player plays the sound for everyone in range, the user included;
            // pitch 1.2 marks it as the disable sound versus 1.0 for enabling.
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.BEACON_DEACTIVATE, SoundSource.PLAYERS, 0.6f, 1.2f);
        } else {
            // Enable ability
            doubleJumpEnabled.put(playerId, true);
            // Passing true routes the message to the action bar instead of chat.
            player.displayClientMessage(Component.translatable("renritix.ability.double_jump.enabled")
                    .withStyle(ChatFormatting.GREEN), true);

            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.BEACON_ACTIVATE, SoundSource.PLAYERS, 0.6f, 1.0f);

            // Spawn particles
            for (int i = 0; i < 20; i++) {
                // Twenty cloud particles are spread by (nextDouble - 0.5) * 0.5 on x and z,
                // keeping each within 0.25 of the player; a draw of 0.5 gives 0. The 0.1 y
                // velocity sends them upward from the feet.
                player.level().addParticle(ParticleTypes.CLOUD,
                        player.getX() + (player.getRandom().nextDouble() - 0.5) * 0.5,
                        player.getY(),
                        player.getZ() + (player.getRandom().nextDouble() - 0.5) * 0.5,
                        0, 0.1, 0);
            }
        }
    }

    public boolean isDoubleJumpEnabled(UUID playerId) {
        // Returns false for any UUID with no stored entry.
        return doubleJumpEnabled.getOrDefault(playerId, false);
    }

    public void setDoubleJumped(UUID playerId) {
        // Stores true under the UUID; resetDoubleJump stores false under the same player's key.
        hasDoubleJumped.put(playerId, true);
    }

    /**
     * Takes the Player and derives the UUID itself, and overwrites the entry with false instead of
     * deleting it.
     */
    public void resetDoubleJump(Player player) {
        UUID playerId = player.getUUID();
        hasDoubleJumped.put(playerId, false);
    }

    @Override
    public boolean isMajin() {
        return false;
    }

    /**
     * True, while isMajin and isDivine both return false.
     */
    public boolean isSpiritual() {
        return true;
    }

    public boolean isDivine() {
        return false;
    }
}

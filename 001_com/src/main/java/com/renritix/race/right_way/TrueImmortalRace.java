/*
 * Defines a hard-difficulty race that follows TRIBULATION_TRANSCENDENCE_RACE and leads only to
 * HEAVENLY_DAO_RACE, with every base stat read from one static config object. Its race ability
 * flips a double-jump flag per player, held in a static UUID-keyed map that all instances of this
 * class share but that no other race class sees. isDoubleJumpEnabled exposes that flag.
 * setDoubleJumped and resetDoubleJump maintain a second map recording whether a jump has been
 * spent.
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

public class TrueImmortalRace extends Race {

    /**
     * Built once at class load; the stat getters all return its fields, so the values are
     * identical for every player of this race.
     */
    private static final RightWayRaceConfig.TrueImmortal CONFIG = new RightWayRaceConfig.TrueImmortal();

    // Ability state tracking
    private static final Map<UUID, Boolean> doubleJumpEnabled = new HashMap<>();
    /**
     * Static and owned by this class alone, so a player's enabled flag from a previous race class
     * is not visible here and starts out absent.
     */
    private static final Map<UUID, Boolean> hasDoubleJumped = new HashMap<>();

    public TrueImmortalRace() {
        // The difficulty is hard-coded rather than taken from CONFIG.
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
        // The configured height is converted by JumpPowerHelper.defaultPlayer rather than returned
        // directly like the other stats.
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
        // Pair order is minimum then maximum, and getBaseMagiculeRange uses the same order.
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
        // Builds a fresh mutable list every call, so changes by a caller never leak into later
        // results; the player is not used.
        List<TensuraSkill> list = new ArrayList<>();
        list.add(IntrinsicSkills.SCALE_ARMOR.get());
        return list;
    }

    @Override
    public @Nullable Race getDefaultEvolution(Player player) {
        // Kept in step with getNextEvolutions, which lists this same race as the only option.
        return CultivationRaces.HEAVENLY_DAO_RACE.get();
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
        nextEvolutions.add(CultivationRaces.HEAVENLY_DAO_RACE.get());
        return nextEvolutions;
    }

    @Override
    public Map<EvolutionRequirement, Float> getEvolutionRequirements(ManasRaceInstance previous, LivingEntity entity) {
        // Ignores previous and entity and returns an immutable one-entry map from a
        // WanEPRequirement of 3.0e6 to 100f, twice the 1.5e6 used by TribulationTranscendenceRace.
        return Map.of(
                new com.renritix.race.requirement.WanEPRequirement(3.0e6), 100f
        );
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        // The single predecessor, matching the chain that places this race after
        // TribulationTranscendenceRace.
        list.add(CultivationRaces.TRIBULATION_TRANSCENDENCE_RACE.get());
        return list;
    }

    @Override
    public void raceAbility(Player player) {
        // Returns before touching the map, so nothing toggles and no feedback is shown while the
        // player is dead, dying or asleep.
        if (player.isDeadOrDying() || player.isSleeping()) return;

        UUID playerId = player.getUUID();
        // Missing entries read as false, which makes the first use switch the ability on.
        boolean currentlyEnabled = doubleJumpEnabled.getOrDefault(playerId, false);

        if (currentlyEnabled) {
            // Disable ability
            doubleJumpEnabled.put(playerId, false);
            player.displayClientMessage(Component.translatable("renritix.ability.double_jump.disabled")
                    .withStyle(ChatFormatting.RED), true);

            // A null player argument sends the sound to all nearby listeners, including this
            // player; pitch 1.2 distinguishes it from the 1.0 enable sound.
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.BEACON_DEACTIVATE, SoundSource.PLAYERS, 0.6f, 1.2f);
        } else {
            // Enable ability
            doubleJumpEnabled.put(playerId, true);
            // The true flag puts the message on the action bar rather than in chat.
            player.displayClientMessage(Component.translatable("renritix.ability.double_jump.enabled")
                    .withStyle(ChatFormatting.GREEN), true);

            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.BEACON_ACTIVATE, SoundSource.PLAYERS, 0.6f, 1.0f);

            // Spawn particles
            for (int i = 0; i < 20; i++) {
                // Twenty cloud particles are scattered by (nextDouble - 0.5) * 0.5 on x and z, so
                // each lies within 0.25 blocks; a draw of 0.1 gives -0.2. An upward velocity of
                // 0.1 lifts them from foot level.
                player.level().addParticle(ParticleTypes.CLOUD,
                        player.getX() + (player.getRandom().nextDouble() - 0.5) * 0.5,
                        player.getY(),
                        player.getZ() + (player.getRandom().nextDouble() - 0.5) * 0.5,
                        0, 0.1, 0);
            }
        }
    }

    /**
     * Yields false for players never seen by raceAbility.
     */
    public boolean isDoubleJumpEnabled(UUID playerId) {
        return doubleJumpEnabled.getOrDefault(playerId, false);
    }

    public void setDoubleJumped(UUID playerId) {
        // Writes true for this UUID; resetDoubleJump later writes false for the same player's
        // UUID.
        hasDoubleJumped.put(playerId, true);
    }

    /**
     * Accepts a Player instead of a UUID and overwrites the entry with false rather than removing
     * it.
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
     * True here, while isMajin and isDivine both return false.
     */
    public boolean isSpiritual() {
        return true;
    }

    public boolean isDivine() {
        return false;
    }
}

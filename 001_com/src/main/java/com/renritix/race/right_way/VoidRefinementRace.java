/*
 * Defines a hard-difficulty race whose stats all come from a config object, which evolves from
 * Spirit Transformation into Unity and lists Scale Armor and Warp Portal as its intrinsic skills.
 * Its race ability toggles a per-player double-jump flag kept in static maps keyed by UUID, so
 * every instance of the class shares one state. isDoubleJumpEnabled, setDoubleJumped and
 * resetDoubleJump are how other code reads and updates that state.
 */
package com.renritix.race.right_way;

import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.skill.IntrinsicSkills;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;
import com.renritix.config.race.RightWayRaceConfig;
import com.renritix.race.requirement.WanEPRequirement;
import com.renritix.registry.item.CultivationItems;
import com.renritix.registry.race.CultivationRaces;

import io.github.jalrovia.manascore.race.api.ManasRace;
import io.github.jalrovia.manascore.race.api.ManasRaceInstance;
import com.github.jalrovia.tensura.ability.TensuraSkill;
import io.github.jalrovia.tensura.race.template.EvolutionRequirement;
import io.github.jalrovia.tensura.registry.magic.AspectualMagics;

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
import net.minecraft.world.item.Item;

import org.jetbrains.annotations.Nullable;

/**
 * Void Refinement — HARD right-way race.
 * Requires WanEP >= 200,000 and consumes a Void Refinement Pill.
 * Evolves from Spirit Transformation and leads to Unity.
 * Features: Double Jump toggle ability.
 */
public class VoidRefinementRace extends Race {
    /**
     * Built once when the class loads; every stat getter below reads its fields instead of fixed
     * numbers.
     */
    private static final RightWayRaceConfig.VoidRefinement CONFIG = new RightWayRaceConfig.VoidRefinement();

    // Store double jump state per player UUID
    private static final Map<UUID, Boolean> doubleJumpEnabled = new HashMap<>();
    /**
     * Set to true by setDoubleJumped and back to false by resetDoubleJump; being static like the
     * map above, all instances of the race share the same per-player entries.
     */
    private static final Map<UUID, Boolean> hasDoubleJumped = new HashMap<>();

    public VoidRefinementRace() {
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

    /**
     * Unlike the other stats, the configured jump height is passed through
     * JumpPowerHelper.defaultPlayer rather than returned raw.
     */
    @Override
    public double getJumpHeight() {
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

    /**
     * Aura and starting magicule ranges are returned as (min, max) pairs taken from the config.
     */
    @Override
    public Pair<Double, Double> getBaseAuraRange() {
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

    /**
     * A new mutable list is built on each call, so a caller changing it does not affect later
     * calls.
     */
    @Override
    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        List<TensuraSkill> list = new ArrayList<>();
        list.add(IntrinsicSkills.SCALE_ARMOR.get());
        list.add(AspectualMagics.WARP_PORTAL.get());
        return list;
    }

    /**
     * All three special evolution hooks return null; the one onward race is listed in
     * getNextEvolutions instead.
     */
    @Override
    public @Nullable Race getDefaultEvolution(Player player) {
        return null;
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
        List<Race> list = new ArrayList<>();
        list.add(CultivationRaces.UNITY_RACE.get());
        return list;
    }

    /**
     * Two requirements weighted 50 each, totalling 100: a WanEP requirement built with 200,000 and
     * consuming one Void Refinement Pill.
     */
    @Override
    public Map<EvolutionRequirement, Float> getEvolutionRequirements(ManasRaceInstance previous, LivingEntity entity) {
        return Map.of(
            new WanEPRequirement(200000.0),
                50.0F,
            new EvolutionRequirement.ItemConsumeRequirement(
                (Item) CultivationItems.VOID_REFINEMENT_PILL.get(),
                1
            ),
                50.0F
        );
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(CultivationRaces.SPIRIT_TRANSFORMATION_RACE.get());
        return list;
    }

    /**
     * Race Ability: Toggle Double Jump
     * When enabled, player can jump twice while in the air
     */
    @Override
    public void raceAbility(Player player) {
        // Dead, dying or sleeping players get no toggle, message or sound, and their stored state
        // stays as it was.
        if (player.isDeadOrDying() || player.isSleeping()) {
            return;
        }

        UUID playerId = player.getUUID();
        // A player with no entry yet counts as disabled, so the first use enables double jump.
        boolean currentlyEnabled = doubleJumpEnabled.getOrDefault(playerId, false);

        if (currentlyEnabled) {
            // Disable double jump
            doubleJumpEnabled.put(playerId, false);
            // The true flag shows the message on the action bar rather than in chat.
            player.displayClientMessage(
                Component.translatable("renritix.ability.double_jump.disabled")
                    .withStyle(ChatFormatting.RED),
                true
            );
            // A null player means nobody is excluded from hearing the sound; the 1.2 pitch sets
            // the off sound apart from the 1.0 on sound.
            player.level().playSound(
                null,
                player.getX(),
                player.getY(),
                player.getZ(),
                SoundEvents.BEACON_DEACTIVATE,
                SoundSource.PLAYERS,
                0.6F,
                1.2F
            );
        } else {
            // Enable double jump
            doubleJumpEnabled.put(playerId, true);
            player.displayClientMessage(
                Component.translatable("renritix.ability.double_jump.enabled")
                    .withStyle(ChatFormatting.GREEN),
                true
            );
            player.level().playSound(
                null,
                player.getX(),
                player.getY(),
                player.getZ(),
                SoundEvents.BEACON_ACTIVATE,
                SoundSource.PLAYERS,
                0.6F,
                1.0F
            );

            // Add particle effect
            for (int i = 0; i < 20; i++) {
                // Each of the 20 cloud particles starts at the player's feet height, offset on x
                // and z by (nextDouble() - 0.5) * 0.5, which lies in [-0.25, 0.25), and drifts
                // upward at 0.1.
                player.level().addParticle(ParticleTypes.CLOUD,
                    player.getX() + (player.getRandom().nextDouble() - 0.5) * 0.5,
                    player.getY(),
                    player.getZ() + (player.getRandom().nextDouble() - 0.5) * 0.5,
                    0, 0.1, 0);
            }
        }
    }

    // Public methods for double jump system
    public boolean isDoubleJumpEnabled(UUID playerId) {
        // Players with no entry read as false, the same default the toggle uses.
        return doubleJumpEnabled.getOrDefault(playerId, false);
    }

    /**
     * Marks the player as having used the air jump; it does not check whether double jump is
     * enabled.
     */
    public void setDoubleJumped(UUID playerId) {
        hasDoubleJumped.put(playerId, true);
    }

    /**
     * Clears the used-jump mark only while double jump is enabled; with it disabled, a true flag
     * left from earlier remains.
     */
    public void resetDoubleJump(Player player) {
        UUID playerId = player.getUUID();
        if (doubleJumpEnabled.getOrDefault(playerId, false)) {
            hasDoubleJumped.put(playerId, false);
        }
    }

    /**
     * Classification flags: not majin, spiritual, not divine.
     */
    @Override
    public boolean isMajin() {
        return false;
    }

    public boolean isSpiritual() {
        return true;
    }

    public boolean isDivine() {
        return false;
    }
}

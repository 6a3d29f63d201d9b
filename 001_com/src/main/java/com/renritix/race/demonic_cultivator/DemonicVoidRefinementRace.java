/*
 * Describes the void refinement stage of the demonic cultivator chain, entered from spirit
 * transformation and leading to unity. Stat getters return fields of the config object for this
 * stage, and evolution is weighted equally between WanEP and soul points. The double jump toggle
 * and its query and marker methods work on static maps owned by this class, separate from the maps
 * in the other stage classes.
 */
package com.renritix.race.demonic_cultivator;

import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.skill.IntrinsicSkills;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;
import com.renritix.config.race.DemonicRaceConfig;
import com.renritix.race.requirement.SoulPointRequirement;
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

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class DemonicVoidRefinementRace extends Race {
    /**
     * A separate config instance from the other stages, built once at class load; every getter
     * below reads from it.
     */
    private static final DemonicRaceConfig.DemonicVoidRefinement CONFIG = new DemonicRaceConfig.DemonicVoidRefinement();

    /**
     * Private to this class, so a UUID toggled here still reads as disabled through another
     * stage's isDoubleJumpEnabled unless it is toggled there too.
     */
    private static final Map<UUID, Boolean> doubleJumpEnabled = new HashMap<>();
    private static final Map<UUID, Boolean> hasDoubleJumped = new HashMap<>();

    public DemonicVoidRefinementRace() {
        // INTERMEDIATE, the same difficulty the unity stage passes.
        super(ManasRace.Difficulty.INTERMEDIATE);
    }

    @Override
    public double getBaseHealth() { return CONFIG.baseHealth; }

    @Override
    public float getPlayerSize() { return CONFIG.playerSize; }

    @Override
    public double getBaseAttackDamage() { return CONFIG.baseAttackDamage; }

    @Override
    public double getBaseAttackSpeed() { return CONFIG.baseAttackSpeed; }

    @Override
    public double getKnockbackResistance() { return CONFIG.knockbackResistance; }

    @Override
    public double getJumpHeight() { return JumpPowerHelper.defaultPlayer(CONFIG.jumpHeight); }

    @Override
    public double getMovementSpeed() { return CONFIG.movementSpeed; }

    @Override
    public double getSprintSpeed() { return CONFIG.sprintSpeed; }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        // Returned as (min, max) in that order from two separate config fields.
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
        List<TensuraSkill> list = new ArrayList<>();
        // A new list is built on every call, so a caller adding to it does not change later
        // results.
        list.add(IntrinsicSkills.SCALE_ARMOR.get());
        return list;
    }

    @Override
    public @Nullable Race getDefaultEvolution(Player player) {
        return null;
    }

    @Override
    public @Nullable Race getAwakeningEvolution(Player player) {
        return null;
    }

    @Override
    public @Nullable Race getHarvestFestivalEvolution(Player player) { return null; }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> nextEvolutions = new ArrayList<>();
        // The one successor is the unity stage, fetched from the registry through get() on each
        // call.
        nextEvolutions.add(CultivationRaces.DEMONIC_UNITY_RACE.get());
        return nextEvolutions;
    }

    @SuppressWarnings({"unchecked", "rawtypes", "null"})
    @Override
    public Map<EvolutionRequirement, Float> getEvolutionRequirements(ManasRaceInstance previous, LivingEntity entity) {
        // The two requirement weights, 50 each, total 100; the returned map cannot be modified.
        return Map.of(
            // 400,000 WanEP, 50% evolution.
            new WanEPRequirement(400_000.0),
            50f,

            // 800,000 Soul Points, 50% evolution.
            new SoulPointRequirement(800_000),
            50f
        );
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        // The sole predecessor listed is the spirit transformation stage.
        list.add(CultivationRaces.DEMONIC_SPIRIT_TRANSFORMATION_RACE.get());
        return list;
    }

    // ===== DOUBLE JUMP ABILITY =====

    @Override
    public void raceAbility(Player player) {
        // Returns before reading the map, so the toggle state is untouched for dead, dying or
        // sleeping players.
        if (player.isDeadOrDying() || player.isSleeping()) return;

        UUID playerId = player.getUUID();

        // Toggle double jump state
        boolean currentlyEnabled = doubleJumpEnabled.getOrDefault(playerId, false);

        // Branches on the value read just before: a stored true leads to disable, while false or
        // no entry leads to enable, so the first call for any player enables.
        if (currentlyEnabled) {
            // Disable double jump
            doubleJumpEnabled.put(playerId, false);
            player.displayClientMessage(
                net.minecraft.network.chat.Component.translatable("renritix.ability.double_jump.disabled")
                .withStyle(net.minecraft.ChatFormatting.RED),
                true
            );
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                net.minecraft.sounds.SoundEvents.BEACON_DEACTIVATE,
                net.minecraft.sounds.SoundSource.PLAYERS, 0.6f, 1.2f);
        } else {
            // Enable double jump
            doubleJumpEnabled.put(playerId, true);
            // Both messages go to the action bar, red for disabled and green for enabled.
            player.displayClientMessage(
                net.minecraft.network.chat.Component.translatable("renritix.ability.double_jump.enabled")
                .withStyle(net.minecraft.ChatFormatting.GREEN),
                true
            );
            // Only the enable branch adds particles; disabling plays a sound and nothing more.
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                net.minecraft.sounds.SoundEvents.BEACON_ACTIVATE,
                net.minecraft.sounds.SoundSource.PLAYERS, 0.6f, 1.0f);

            // Spawn particles
            for (int i = 0; i < 20; i++) {
                // With nextDouble() at 0.9, the X offset is (0.9 - 0.5) * 0.5 = 0.2 blocks; the Y
                // coordinate is the feet and the velocity is straight up at 0.1.
                player.level().addParticle(
                    net.minecraft.core.particles.ParticleTypes.SMOKE,
                    player.getX() + (player.getRandom().nextDouble() - 0.5) * 0.5,
                    player.getY(),
                    player.getZ() + (player.getRandom().nextDouble() - 0.5) * 0.5,
                    0, 0.1, 0
                );
            }
        }
    }

    /**
     * Check if player has double jump enabled
     */
    public boolean isDoubleJumpEnabled(UUID playerId) {
        // No entry yields false, matching the default raceAbility uses.
        return doubleJumpEnabled.getOrDefault(playerId, false);
    }

    /**
     * Mark that player has double jumped
     */
    public void setDoubleJumped(UUID playerId) {
        // Only ever stores true; resetDoubleJump is the method that sets it back to false.
        hasDoubleJumped.put(playerId, true);
    }

    /**
     * Reset double jump state
     */
    public void resetDoubleJump(Player player) {
        UUID playerId = player.getUUID();
        hasDoubleJumped.put(playerId, false);
    }

    @Override
    public boolean isMajin() { return true; }

    @SuppressWarnings("unused")
    public boolean isSpiritual() { return false; }

    @SuppressWarnings("unused")
    public boolean isDivine() { return false; }
}

/*
 * Describes the final demonic cultivator stage, reached from true immortal and marked HARD, with
 * no further race listed after it. Stat getters pass through values from this stage's config, and
 * its one evolution requirement is a WanEP threshold carrying the whole weight. The double jump
 * toggle, query and markers mirror the earlier stages but work on this class's own static maps, so
 * state set here is not seen by them.
 */
package com.renritix.race.demonic_cultivator;

import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.skill.IntrinsicSkills;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;
import com.renritix.config.race.DemonicRaceConfig;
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

public class DemonicVoidReturnRace extends Race {
    /**
     * Created at class load; all stat getters below read their values from this one instance.
     */
    private static final DemonicRaceConfig.DemonicVoidReturn CONFIG = new DemonicRaceConfig.DemonicVoidReturn();

    /**
     * A Boolean per UUID; an absent key reads as disabled everywhere the map is read.
     */
    private static final Map<UUID, Boolean> doubleJumpEnabled = new HashMap<>();
    private static final Map<UUID, Boolean> hasDoubleJumped = new HashMap<>();

    public DemonicVoidReturnRace() {
        // HARD, where the two earlier stages pass INTERMEDIATE.
        super(ManasRace.Difficulty.HARD);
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

    /**
     * Jump height is the only stat that goes through a helper before being returned.
     */
    @Override
    public double getJumpHeight() { return JumpPowerHelper.defaultPlayer(CONFIG.jumpHeight); }

    @Override
    public double getMovementSpeed() { return CONFIG.movementSpeed; }

    @Override
    public double getSprintSpeed() { return CONFIG.sprintSpeed; }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(CONFIG.auraMin, CONFIG.auraMax);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        // Starting magicule bounds are returned as (min, max) from two config fields.
        return Pair.of(CONFIG.startingMagiculeMin, CONFIG.startingMagiculeMax);
    }

    @Override
    public double getBaseSpiritualHealth() {
        return CONFIG.baseSpiritualHealth;
    }

    @Override
    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        List<TensuraSkill> list = new ArrayList<>();
        // Scale armor is the only intrinsic skill, in a list built fresh per call.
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
        // Returns an empty list, so this stage names no onward race; with the three null
        // evolutions above, no successor is given at all.
        List<Race> nextEvolutions = new ArrayList<>();
        return nextEvolutions;
    }

    @Override
    public Map<EvolutionRequirement, Float> getEvolutionRequirements(ManasRaceInstance previous, LivingEntity entity) {
        // A single requirement weighted 100 holds the full evolution weight by itself.
        return Map.of(
            // 10,000,000 WanEP, 100% evolution.
            new WanEPRequirement(10_000_000.0),
            100f
        );
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        // The sole predecessor is the true immortal stage.
        list.add(CultivationRaces.DEMONIC_TRUE_IMMORTAL_RACE.get());
        return list;
    }

    // ===== DOUBLE JUMP ABILITY =====

    @Override
    public void raceAbility(Player player) {
        // The early return for dead, dying or sleeping players leaves the flag and the world
        // unchanged.
        if (player.isDeadOrDying() || player.isSleeping()) return;

        UUID playerId = player.getUUID();

        // Toggle double jump state
        boolean currentlyEnabled = doubleJumpEnabled.getOrDefault(playerId, false);

        // Example: a player toggles three times starting from no entry; the flag goes true, false,
        // true, and only the first and third calls spawn particles.
        if (currentlyEnabled) {
            // Disable double jump
            doubleJumpEnabled.put(playerId, false);
            player.displayClientMessage(
                net.minecraft.network.chat.Component.translatable("renritix.ability.double_jump.disabled")
                .withStyle(net.minecraft.ChatFormatting.RED),
                true
            );
            // Played at the player's position with volume 0.6 and pitch 1.2; the null first
            // argument excludes no nearby listener.
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                net.minecraft.sounds.SoundEvents.BEACON_DEACTIVATE,
                net.minecraft.sounds.SoundSource.PLAYERS, 0.6f, 1.2f);
        } else {
            // Enable double jump
            doubleJumpEnabled.put(playerId, true);
            player.displayClientMessage(
                net.minecraft.network.chat.Component.translatable("renritix.ability.double_jump.enabled")
                .withStyle(net.minecraft.ChatFormatting.GREEN),
                true
            );
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                net.minecraft.sounds.SoundEvents.BEACON_ACTIVATE,
                net.minecraft.sounds.SoundSource.PLAYERS, 0.6f, 1.0f);

            // Spawn particles
            for (int i = 0; i < 20; i++) {
                // Twenty particles, each at a random X and Z within 0.25 blocks of the player on
                // either side and at foot height, moving up at 0.1 with no sideways speed.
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
        // Reads the map raceAbility writes, defaulting to false.
        return doubleJumpEnabled.getOrDefault(playerId, false);
    }

    /**
     * Mark that player has double jumped
     */
    public void setDoubleJumped(UUID playerId) {
        hasDoubleJumped.put(playerId, true);
    }

    /**
     * Reset double jump state
     */
    public void resetDoubleJump(Player player) {
        UUID playerId = player.getUUID();
        // Overwrites with false rather than removing, so the key remains present.
        hasDoubleJumped.put(playerId, false);
    }

    @Override
    public boolean isMajin() { return true; }

    @SuppressWarnings("unused")
    public boolean isSpiritual() { return false; }

    @SuppressWarnings("unused")
    public boolean isDivine() { return false; }
}

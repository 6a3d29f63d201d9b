/*
 * Builds a demonic cultivator race stage whose health, size, attack, movement, aura, magicule and
 * spiritual health figures are all read from one config object. In the evolution chain it follows
 * the void refinement stage and leads to the great ascension stage, with progress split evenly
 * between a WanEP threshold and a soul point threshold. Its race ability flips a per-player double
 * jump flag held in a static map keyed by UUID, which isDoubleJumpEnabled reads; setDoubleJumped
 * and resetDoubleJump write a second map recording whether the jump was used.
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

public class DemonicUnityRace extends Race {
    /**
     * Created once when the class loads and shared by every player of this race; each stat getter
     * reads its field on every call.
     */
    private static final DemonicRaceConfig.DemonicUnity CONFIG = new DemonicRaceConfig.DemonicUnity();

    /**
     * Static, so there is one flag per UUID for this class as a whole; a UUID with no entry counts
     * as disabled because every read goes through getOrDefault with false.
     */
    private static final Map<UUID, Boolean> doubleJumpEnabled = new HashMap<>();
    /**
     * Written true by setDoubleJumped and false by resetDoubleJump.
     */
    private static final Map<UUID, Boolean> hasDoubleJumped = new HashMap<>();

    public DemonicUnityRace() {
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

    /**
     * Unlike the other stat getters, the configured jump height is passed through
     * JumpPowerHelper.defaultPlayer instead of being returned as is.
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
        return Pair.of(CONFIG.startingMagiculeMin, CONFIG.startingMagiculeMax);
    }

    @Override
    public double getBaseSpiritualHealth() {
        return CONFIG.baseSpiritualHealth;
    }

    @Override
    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        List<TensuraSkill> list = new ArrayList<>();
        list.add(IntrinsicSkills.SCALE_ARMOR.get());
        return list;
    }

    /**
     * No default, awakening or harvest festival evolution is given, so the only onward race named
     * here comes from getNextEvolutions.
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
    public @Nullable Race getHarvestFestivalEvolution(Player player) { return null; }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> nextEvolutions = new ArrayList<>();
        nextEvolutions.add(CultivationRaces.DEMONIC_GREAT_ASCENSION_RACE.get());
        return nextEvolutions;
    }

    @SuppressWarnings({"unchecked", "rawtypes", "null"})
    @Override
    public Map<EvolutionRequirement, Float> getEvolutionRequirements(ManasRaceInstance previous, LivingEntity entity) {
        // Map.of yields an immutable map; the two weights, 50 and 50, add up to 100.
        return Map.of(
            // 600,000 WanEP, 50% evolution.
            new WanEPRequirement(600_000.0),
            50f,

            // 1,600,000 Soul Points, 50% evolution.
            new SoulPointRequirement(1_600_000),
            50f
        );
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(CultivationRaces.DEMONIC_VOID_REFINEMENT_RACE.get());
        return list;
    }

    // ===== DOUBLE JUMP ABILITY =====

    @Override
    public void raceAbility(Player player) {
        // Dead, dying or sleeping players get no toggle, message, sound or particles; the stored
        // flag stays as it was.
        if (player.isDeadOrDying() || player.isSleeping()) return;

        UUID playerId = player.getUUID();

        // Toggle double jump state
        boolean currentlyEnabled = doubleJumpEnabled.getOrDefault(playerId, false);

        // Worked example: a UUID seen for the first time reads false, so the first call stores
        // true and shows the enabled message; the second call reads true and stores false; later
        // calls keep alternating.
        if (currentlyEnabled) {
            // Disable double jump
            doubleJumpEnabled.put(playerId, false);
            // The true argument shows the translated text on the action bar instead of in chat.
            player.displayClientMessage(
                net.minecraft.network.chat.Component.translatable("renritix.ability.double_jump.disabled")
                .withStyle(net.minecraft.ChatFormatting.RED),
                true
            );
            // The null player argument excludes no listener; the disable cue uses pitch 1.2
            // against 1.0 for the enable cue.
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
                // Each of the 20 smoke puffs is offset on X and Z by (nextDouble() - 0.5) * 0.5, a
                // value in [-0.25, 0.25), so they gather within a quarter block of the feet and
                // rise at 0.1.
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
        // Stores false instead of removing the entry, so the UUID stays in the map.
        hasDoubleJumped.put(playerId, false);
    }

    @Override
    public boolean isMajin() { return true; }

    @SuppressWarnings("unused")
    public boolean isSpiritual() { return false; }

    @SuppressWarnings("unused")
    public boolean isDivine() { return false; }
}

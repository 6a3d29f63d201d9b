/*
 * Defines a HARD-rated majin race after Demonic Tribulation Transcendence whose one listed
 * successor is Demonic Void Return. Each stat getter returns a field of one config object.
 * Evolving onward rests on a single requirement with the full weight of 100. The race ability
 * switches a per-player double-jump flag kept in static UUID-keyed maps. Those maps are shared
 * across instances of this class but separate from other race classes. Other code reads the flag
 * through isDoubleJumpEnabled and records or clears a used jump with setDoubleJumped and
 * resetDoubleJump.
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

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

/**
 * Uses DemonicRaceConfig.DemonicTrueImmortal
 */
public class DemonicTrueImmortalRace extends Race {
    /**
     * One config instance is made when the class loads, and all stat getters return its fields.
     */
    private static final DemonicRaceConfig.DemonicTrueImmortal CONFIG =
        new DemonicRaceConfig.DemonicTrueImmortal();

    // 双重跳跃启用状态存储
    private static final Map<UUID, Boolean> doubleJumpEnabled = new HashMap<>();
    /**
     * Tracks per player whether a double jump has been spent; setDoubleJumped writes true,
     * resetDoubleJump writes false, and keys are never deleted by these methods.
     */
    private static final Map<UUID, Boolean> hasDoubleJumped = new HashMap<>();

    public DemonicTrueImmortalRace() {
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
        // The config jump value is handed to JumpPowerHelper.defaultPlayer, so what is stored
        // there is that helper's input, not the returned result.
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
    public boolean isMajin() {
        return true;
    }

    public boolean isSpiritual() {
        return false;
    }

    public boolean isDivine() {
        return false;
    }

    @Override
    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        List<TensuraSkill> list = new ArrayList<>();
        // Scale armour is the only intrinsic skill granted, the same as the preceding Tribulation
        // Transcendence race.
        list.add(IntrinsicSkills.SCALE_ARMOR.get());
        return list;
    }

    // Never inherit another race directly
    @Nullable
    @Override
    public Race getDefaultEvolution(Player player) {
        // Null from this hook and the two after it means none of them names a target, so the
        // successor comes only from getNextEvolutions.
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
        // Each call makes a new one-entry list, so changes a caller makes do not carry over.
        List<Race> nextEvolutions = new ArrayList<>();
        nextEvolutions.add(CultivationRaces.DEMONIC_VOID_RETURN_RACE.get());
        return nextEvolutions;
    }

    @Override
    public Map<EvolutionRequirement, Float> getEvolutionRequirements(ManasRaceInstance previous, LivingEntity entity) {
        // With a single requirement weighted 100, meeting the currency threshold alone accounts
        // for all of the weight; the map from Map.of cannot be modified by callers.
        return Map.of(
            new WanEPRequirement(2000000.0), 100f
        );
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(CultivationRaces.DEMONIC_TRIBULATION_TRANSCENDENCE_RACE.get());
        return list;
    }

    // 种族技能：双重跳跃开关
    @Override
    public void raceAbility(Player player) {
        // A dead, dying or sleeping player gets no change to the flag and no message, sound or
        // particles.
        if (player.isDeadOrDying() || player.isSleeping()) return;

        UUID playerId = player.getUUID();
        // No entry reads as off, so the first use switches double jump on and a second use
        // switches it off.
        boolean currentlyEnabled = doubleJumpEnabled.getOrDefault(playerId, false);

        if (currentlyEnabled) {
            doubleJumpEnabled.put(playerId, false);
            player.displayClientMessage(Component.translatable("renritix.ability.double_jump.disabled").withStyle(ChatFormatting.RED), true);
            // Passing null as the player leaves nobody out of hearing the sound; pitch 1.2 on
            // disable and 1.0 on enable let the two states be told apart.
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.BEACON_DEACTIVATE, SoundSource.PLAYERS, 0.6f, 1.2f);
        } else {
            doubleJumpEnabled.put(playerId, true);
            player.displayClientMessage(Component.translatable("renritix.ability.double_jump.enabled").withStyle(ChatFormatting.GREEN), true);
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.BEACON_ACTIVATE, SoundSource.PLAYERS, 0.6f, 1.0f);

            // Twenty smoke particles appear at foot height, each moved on X and Z by (nextDouble()
            // - 0.5) * 0.5, within -0.25 to 0.25 of a block, and each rises at 0.1. A roll of 0.5,
            // for example, gives an offset of 0.
            for (int i = 0; i < 20; i++) {
                player.level().addParticle(ParticleTypes.SMOKE,
                    player.getX() + (player.getRandom().nextDouble() - 0.5) * 0.5,
                    player.getY(),
                    player.getZ() + (player.getRandom().nextDouble() - 0.5) * 0.5,
                    0, 0.1, 0);
            }
        }
    }

    public boolean isDoubleJumpEnabled(UUID playerId) {
        // The static map makes the result the same from any instance of this class, and false is
        // returned for a UUID never toggled.
        return doubleJumpEnabled.getOrDefault(playerId, false);
    }

    public void setDoubleJumped(UUID playerId) {
        hasDoubleJumped.put(playerId, true);
    }

    public void resetDoubleJump(Player player) {
        UUID playerId = player.getUUID();
        // Stores false instead of removing the key, so the entry remains after a reset.
        hasDoubleJumped.put(playerId, false);
    }
}

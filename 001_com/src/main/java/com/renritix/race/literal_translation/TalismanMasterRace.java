/*
 * Defines an intermediate-difficulty race that comes after Talisman Apprentice, has no intrinsic
 * skills, and lists Sigil Master as its only next evolution. Each stat getter returns a field of a
 * static config object. raceAbility toggles a per-player double-jump flag stored in this class's
 * own static maps. Because those maps are separate from the apprentice's, a player who evolves
 * starts here with double jump off until they toggle it again. isDoubleJumpEnabled,
 * setDoubleJumped and resetDoubleJump share that state just as they do in the apprentice race.
 */
package com.renritix.race.literal_translation;

import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;
import com.renritix.config.race.LiteralTranslationRaceConfig;
import com.renritix.registry.item.CultivationItems;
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
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class TalismanMasterRace extends Race {
    /**
     * Created once and read by every stat getter; no value is cached, so each call returns the
     * current field.
     */
    private static final LiteralTranslationRaceConfig.TalismanMaster CONFIG = new LiteralTranslationRaceConfig.TalismanMaster();
    /**
     * Static and keyed by UUID; an absent entry counts as disabled. It is independent of the
     * apprentice race's map of the same name.
     */
    private static final Map<UUID, Boolean> doubleJumpEnabled = new HashMap<>();
    /**
     * Written true by setDoubleJumped and false by resetDoubleJump.
     */
    private static final Map<UUID, Boolean> hasDoubleJumped = new HashMap<>();

    public TalismanMasterRace() {
        super(ManasRace.Difficulty.INTERMEDIATE);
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
        // Only the jump height passes through JumpPowerHelper.defaultPlayer; the other stats come
        // straight from the config.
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
    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        // Always an empty new list, so this race grants no skills of its own.
        List<TensuraSkill> list = new ArrayList<>();
        return list;
    }

    @Override
    public @Nullable Race getDefaultEvolution(Player player) {
        // Sigil Master is reachable only through getNextEvolutions; there is no default, awakening
        // or harvest festival evolution.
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
        List<Race> nextEvolutions = new ArrayList<>();
        nextEvolutions.add(CultivationRaces.SIGIL_MASTER_RACE.get());
        return nextEvolutions;
    }

    @Override
    public Map<EvolutionRequirement, Float> getEvolutionRequirements(ManasRaceInstance previous, LivingEntity entity) {
        // Two entries of 50F each, together 100: reaching 12000 EP, and carrying 3 talisman paper
        // items.
        return Map.of(
                new EvolutionRequirement.EPRequirement(12000D), 50F,
                new EvolutionRequirement.ItemCarryingRequirement(CultivationItems.TALISMAN_PAPER.get(), 3), 50F
        );
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(CultivationRaces.TALISMAN_APPRENTICE_RACE.get());
        return list;
    }

    @Override
    public void raceAbility(Player player) {
        // The toggle is ignored while the player is dead, dying or sleeping.
        if (player.isDeadOrDying() || player.isSleeping()) {
            return;
        }

        UUID playerId = player.getUUID();
        // With no stored entry this is false, so the first activation turns the ability on.
        boolean currentlyEnabled = doubleJumpEnabled.getOrDefault(playerId, false);
        
        if (currentlyEnabled) {
            // Example: stored true becomes false, a red action-bar message is shown, and the
            // deactivate sound plays at pitch 1.2 (enabling uses 1.0).
            doubleJumpEnabled.put(playerId, false);
            player.displayClientMessage(
                Component.translatable("renritix.ability.double_jump.disabled")
                    .withStyle(ChatFormatting.RED),
                true
            );
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(), 
                net.minecraft.sounds.SoundEvents.BEACON_DEACTIVATE, 
                net.minecraft.sounds.SoundSource.PLAYERS, 0.6f, 1.2f);
        } else {
            doubleJumpEnabled.put(playerId, true);
            player.displayClientMessage(
                Component.translatable("renritix.ability.double_jump.enabled")
                    .withStyle(ChatFormatting.GREEN),
                true
            );
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(), 
                net.minecraft.sounds.SoundEvents.BEACON_ACTIVATE, 
                net.minecraft.sounds.SoundSource.PLAYERS, 0.6f, 1.0f);
            
            // Twenty upward cloud particles are scattered at foot height, within ±0.25 blocks on x
            // and z, since each offset is (random − 0.5) × 0.5.
            for (int i = 0; i < 20; i++) {
                player.level().addParticle(net.minecraft.core.particles.ParticleTypes.CLOUD,
                    player.getX() + (player.getRandom().nextDouble() - 0.5) * 0.5,
                    player.getY(),
                    player.getZ() + (player.getRandom().nextDouble() - 0.5) * 0.5,
                    0, 0.1, 0);
            }
        }
    }
    
    /**
     * Returns false for any player never toggled in this race.
     */
    public boolean isDoubleJumpEnabled(UUID playerId) {
        return doubleJumpEnabled.getOrDefault(playerId, false);
    }
    
    public void setDoubleJumped(UUID playerId) {
        hasDoubleJumped.put(playerId, true);
    }
    
    /**
     * The used flag is reset only for players whose double jump is enabled.
     */
    public void resetDoubleJump(Player player) {
        UUID playerId = player.getUUID();
        if (doubleJumpEnabled.getOrDefault(playerId, false)) {
            hasDoubleJumped.put(playerId, false);
        }
    }
    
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

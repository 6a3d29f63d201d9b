/*
 * Defines an intermediate-difficulty race that comes after Foundation Establishment and evolves
 * into Talisman Master, with the Talisman Master skill built in. Every stat getter reads a field
 * of one static config object. raceAbility flips a per-player double-jump flag kept in a static
 * map keyed by UUID. isDoubleJumpEnabled reads that flag, and setDoubleJumped and resetDoubleJump
 * write a second per-player map. Both maps belong to this class alone, so the flag does not carry
 * over to the race's evolutions.
 */
package com.renritix.race.literal_translation;

import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;
import com.renritix.config.race.LiteralTranslationRaceConfig;
import com.renritix.registry.race.CultivationRaces;
import com.renritix.registry.skill.CultivationSkills;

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

public class TalismanApprenticeRace extends Race {
    /**
     * Built once when the class loads and shared by all instances; each getter reads the current
     * field value on every call instead of storing it.
     */
    private static final LiteralTranslationRaceConfig.TalismanApprentice CONFIG = new LiteralTranslationRaceConfig.TalismanApprentice();
    /**
     * Static, so all instances of this race share it; a UUID with no entry is treated as disabled
     * everywhere through getOrDefault(…, false).
     */
    private static final Map<UUID, Boolean> doubleJumpEnabled = new HashMap<>();
    /**
     * Set to true by setDoubleJumped and back to false by resetDoubleJump, keyed by the same
     * player UUIDs as the toggle map.
     */
    private static final Map<UUID, Boolean> hasDoubleJumped = new HashMap<>();

    public TalismanApprenticeRace() {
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
        // The configured jump height is passed through JumpPowerHelper.defaultPlayer, unlike the
        // other stats, which are returned unchanged.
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
        // The pair is (minimum, maximum), and the magicule range below uses the same order.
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
        // A new mutable list is built on each call, so callers can change it without affecting
        // later results.
        List<TensuraSkill> list = new ArrayList<>();
        list.add(CultivationSkills.TALISMAN_MASTER.get());
        return list;
    }

    @Override
    public @Nullable Race getDefaultEvolution(Player player) {
        // Talisman Master is both the default evolution and the only entry in getNextEvolutions;
        // the awakening and harvest festival paths return null.
        return CultivationRaces.TALISMAN_MASTER_RACE.get();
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
        nextEvolutions.add(CultivationRaces.TALISMAN_MASTER_RACE.get());
        return nextEvolutions;
    }

    @Override
    public Map<EvolutionRequirement, Float> getEvolutionRequirements(ManasRaceInstance previous, LivingEntity entity) {
        // One immutable entry, 8000 EP paired with 100F; the master race splits the same 100 into
        // two 50F requirements.
        return Map.of(
                new EvolutionRequirement.EPRequirement(8000D), 100F
        );
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(CultivationRaces.FOUNDATION_ESTABLISHMENT_RACE.get());
        return list;
    }

    @Override
    public void raceAbility(Player player) {
        // Dead, dying or sleeping players get no toggle, message, sound or particles.
        if (player.isDeadOrDying() || player.isSleeping()) {
            return;
        }

        UUID playerId = player.getUUID();
        // A missing entry reads as false, so the first use for a new player turns double jump on.
        boolean currentlyEnabled = doubleJumpEnabled.getOrDefault(playerId, false);
        
        if (currentlyEnabled) {
            doubleJumpEnabled.put(playerId, false);
            // The true argument shows the text on the action bar rather than in chat.
            player.displayClientMessage(
                Component.translatable("renritix.ability.double_jump.disabled")
                    .withStyle(ChatFormatting.RED),
                true
            );
            // A null player argument plays the sound for every nearby listener, this player
            // included.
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
            
            // Twenty cloud particles at foot height; each x and z offset is (random − 0.5) × 0.5,
            // which keeps them within ±0.25 blocks, and they move upward at 0.1.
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
     * Read side of the toggle: it returns false for any UUID this class has never toggled.
     */
    public boolean isDoubleJumpEnabled(UUID playerId) {
        return doubleJumpEnabled.getOrDefault(playerId, false);
    }
    
    public void setDoubleJumped(UUID playerId) {
        hasDoubleJumped.put(playerId, true);
    }
    
    /**
     * The flag is cleared only while double jump is enabled; for a player with it disabled, the
     * existing entry is left as it was.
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

/*
 * Defines an intermediate-difficulty demonic race whose stats all come from its own config object.
 * It evolves from the demonic golden core race into the demonic spirit transformation race and
 * grants scale armor as its intrinsic skill. Its race ability toggles double jump per player
 * through static maps keyed by UUID. These maps belong to this class alone, so its state is
 * separate from other races that use the same pattern. All state is held in memory, and players
 * not yet recorded read as disabled.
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
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class DemonicNascentSoulRace extends Race {
    /**
     * Created once when the class loads and read by every stat getter below.
     */
    private static final DemonicRaceConfig.DemonicNascentSoul CONFIG = new DemonicRaceConfig.DemonicNascentSoul();

    /**
     * Shared by all instances of this class. Every read falls back to false for a missing entry.
     */
    private static final Map<UUID, Boolean> doubleJumpEnabled = new HashMap<>();
    /**
     * setDoubleJumped puts true here and resetDoubleJump puts false.
     */
    private static final Map<UUID, Boolean> hasDoubleJumped = new HashMap<>();

    public DemonicNascentSoulRace() {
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
        // The configured value is converted through JumpPowerHelper.defaultPlayer before it is
        // returned.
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
        // The pair is built as minimum then maximum of the starting magicule amount from the
        // config.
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
     * None of the default, awakening or harvest festival paths has a target, so each returns null
     * and evolution goes only through getNextEvolutions.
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
        List<Race> nextEvolutions = new ArrayList<>();
        nextEvolutions.add(CultivationRaces.DEMONIC_SPIRIT_TRANSFORMATION_RACE.get());
        return nextEvolutions;
    }

    @Override
    public Map<EvolutionRequirement, Float> getEvolutionRequirements(ManasRaceInstance previous, LivingEntity entity) {
        // A single WanEPRequirement of 100000.0 carries the full weight of 100. The returned map
        // cannot be changed.
        return Map.of(new WanEPRequirement(100000.0), 100.0F);
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(CultivationRaces.DEMONIC_GOLDEN_CORE_RACE.get());
        return list;
    }

    @Override
    public void raceAbility(Player player) {
        // Returns before touching the map while the player is dead, dying or sleeping.
        if (player.isDeadOrDying() || player.isSleeping()) return;

        UUID playerId = player.getUUID();
        // The current flag decides the branch: enabled switches to disabled, and disabled or
        // missing switches to enabled.
        boolean currentlyEnabled = doubleJumpEnabled.getOrDefault(playerId, false);

        if (currentlyEnabled) {
            doubleJumpEnabled.put(playerId, false);
            player.displayClientMessage(Component.translatable("renritix.ability.double_jump.disabled")
                    .withStyle(ChatFormatting.RED), true);

            // The null source player lets every nearby listener hear it. Pitch 1.2 here versus 1.0
            // on enable makes the two sounds distinct.
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                    net.minecraft.sounds.SoundEvents.BEACON_DEACTIVATE,
                    net.minecraft.sounds.SoundSource.PLAYERS, 0.6F, 1.2F);
        } else {
            doubleJumpEnabled.put(playerId, true);
            player.displayClientMessage(Component.translatable("renritix.ability.double_jump.enabled")
                    .withStyle(ChatFormatting.GREEN), true);

            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                    net.minecraft.sounds.SoundEvents.BEACON_ACTIVATE,
                    net.minecraft.sounds.SoundSource.PLAYERS, 0.6F, 1.0F);

            // Twenty smoke particles placed within 0.25 blocks of the player's X and Z at foot
            // level, each rising at 0.1 with no sideways motion.
            for (int i = 0; i < 20; i++) {
                player.level().addParticle(net.minecraft.core.particles.ParticleTypes.SMOKE,
                        player.getX() + (player.getRandom().nextDouble() - 0.5) * 0.5,
                        player.getY(),
                        player.getZ() + (player.getRandom().nextDouble() - 0.5) * 0.5,
                        0, 0.1, 0);
            }
        }
    }

    /**
     * Answers from the same map raceAbility writes; unknown ids give false.
     */
    public boolean isDoubleJumpEnabled(UUID playerId) {
        return doubleJumpEnabled.getOrDefault(playerId, false);
    }

    public void setDoubleJumped(UUID playerId) {
        hasDoubleJumped.put(playerId, true);
    }

    /**
     * Takes the player rather than a UUID and stores false under their id, overwriting any earlier
     * true.
     */
    public void resetDoubleJump(Player player) {
        UUID playerId = player.getUUID();
        hasDoubleJumped.put(playerId, false);
    }

    /**
     * Majin is reported true, while the spiritual and divine flags stay false.
     */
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
}

/*
 * Defines an intermediate-difficulty race placed between RED_BUTTOCKED_HORSE_MONKEY_RACE and
 * ENLIGHTENED_STONE_MONKEY_RACE, with stats read from one shared MonkeyRaceConfig.ImmortalApe
 * object. The default evolution and the one-entry next-evolution list name the same race, so they
 * have to be changed together. Reaching this race needs one EP requirement of 1000000.
 */
package com.renritix.race.monkey;

import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;
import com.renritix.config.race.MonkeyRaceConfig;
import com.renritix.race.requirement.WanEPRequirement;
import com.renritix.registry.race.CultivationRaces;
import com.renritix.registry.skill.CultivationSkills;

import io.github.jalrovia.manascore.race.api.ManasRace;
import io.github.jalrovia.manascore.race.api.ManasRaceInstance;
import com.github.jalrovia.tensura.ability.TensuraSkill;
import io.github.jalrovia.tensura.race.template.EvolutionRequirement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class ImmortalApeRace extends Race {
    /**
     * One config object per class, created when the class loads and shared by all instances.
     */
    private static final MonkeyRaceConfig.ImmortalApe CONFIG = new MonkeyRaceConfig.ImmortalApe();

    public ImmortalApeRace() {
        super(ManasRace.Difficulty.INTERMEDIATE);
    }

    public double getBaseHealth() { return CONFIG.baseHealth; }

    public float getPlayerSize() { return CONFIG.playerSize; }

    public double getBaseAttackDamage() { return CONFIG.baseAttackDamage; }

    public double getBaseAttackSpeed() { return CONFIG.baseAttackSpeed; }

    public double getKnockbackResistance() { return CONFIG.knockbackResistance; }

    @Override
    public double getJumpHeight() { return JumpPowerHelper.defaultPlayer(CONFIG.jumpHeight); }

    public double getMovementSpeed() { return CONFIG.movementSpeed; }

    public double getSprintSpeed() { return CONFIG.sprintSpeed; }

    public Pair<Double, Double> getBaseAuraRange() {
        // The aura bounds are returned as a pair, minimum first, then maximum.
        return Pair.of(CONFIG.auraMin, CONFIG.auraMax);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(CONFIG.startingMagiculeMin, CONFIG.startingMagiculeMax);
    }

    @Override
    public double getBaseSpiritualHealth() { return CONFIG.baseSpiritualHealth; }

    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        // Builds a new single-skill list on each call, so changes a caller makes to it are not
        // kept.
        List<TensuraSkill> list = new ArrayList<>();
        list.add(CultivationSkills.SIZE_TRANSFORMATION.get());
        return list;
    }

    @Nullable
    @Override
    public Race getDefaultEvolution(Player player) {
        // Must match the only entry in getNextEvolutions below. EnlightenedStoneMonkeyRace in turn
        // lists this race as its predecessor.
        return CultivationRaces.ENLIGHTENED_STONE_MONKEY_RACE.get();
    }

    @Nullable
    @Override
    public Race getAwakeningEvolution(Player player) {
        return null;
    }

    @Nullable
    @Override
    public Race getHarvestFestivalEvolution(Player player) {
        return null;
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> nextEvolutions = new ArrayList<>();
        nextEvolutions.add(CultivationRaces.ENLIGHTENED_STONE_MONKEY_RACE.get());
        return nextEvolutions;
    }

    @Override
    public Map<EvolutionRequirement, Float> getEvolutionRequirements(ManasRaceInstance previous, LivingEntity entity) {
        // A WanEPRequirement built with 1000000 and paired with 100f, inside an immutable map.
        return Map.of(new WanEPRequirement(1000000), 100f);
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        // Names RED_BUTTOCKED_HORSE_MONKEY_RACE, the race DemonMonkeyRace evolves into, which
        // links the two steps of the chain.
        list.add(CultivationRaces.RED_BUTTOCKED_HORSE_MONKEY_RACE.get());
        return list;
    }

    @Override
    public boolean isMajin() { return true; }

    public boolean isSpiritual() { return true; }

    public boolean isDivine() { return false; }
}

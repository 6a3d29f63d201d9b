/*
 * Defines an intermediate-difficulty race that follows IMMORTAL_APE_RACE and is the only race in
 * this package with a choice of two next races. Its stats come from one shared
 * MonkeyRaceConfig.EnlightenedStoneMonkey object. getNextEvolutions offers SUN_WUKONG_RACE and
 * SIX_EARED_MACAQUE_RACE, while getDefaultEvolution picks SUN_WUKONG_RACE. Reaching this race
 * needs a single EP requirement, twice the value ImmortalApeRace asks for.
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

public class EnlightenedStoneMonkeyRace extends Race {
    /**
     * Created once at class load; every instance reads its stats from this single object.
     */
    private static final MonkeyRaceConfig.EnlightenedStoneMonkey CONFIG = new MonkeyRaceConfig.EnlightenedStoneMonkey();

    public EnlightenedStoneMonkeyRace() {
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
        return Pair.of(CONFIG.auraMin, CONFIG.auraMax);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        // The pair holds the starting magicule minimum first and the maximum second.
        return Pair.of(CONFIG.startingMagiculeMin, CONFIG.startingMagiculeMax);
    }

    @Override
    public double getBaseSpiritualHealth() { return CONFIG.baseSpiritualHealth; }

    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        // A new list each call, containing only the size transformation skill.
        List<TensuraSkill> list = new ArrayList<>();
        list.add(CultivationSkills.SIZE_TRANSFORMATION.get());
        return list;
    }

    @Nullable
    @Override
    public Race getDefaultEvolution(Player player) {
        // Used when no branch is chosen. This is the first of the two races that getNextEvolutions
        // lists.
        return CultivationRaces.SUN_WUKONG_RACE.get();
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
        // Two branches; SUN_WUKONG_RACE is added first and is also the default above.
        List<Race> nextEvolutions = new ArrayList<>();
        nextEvolutions.add(CultivationRaces.SUN_WUKONG_RACE.get());
        nextEvolutions.add(CultivationRaces.SIX_EARED_MACAQUE_RACE.get());
        return nextEvolutions;
    }

    @Override
    public Map<EvolutionRequirement, Float> getEvolutionRequirements(ManasRaceInstance previous, LivingEntity entity) {
        // An immutable map holding a WanEPRequirement built with 2000000, paired with 100f. This
        // is double ImmortalApeRace's 1000000 and below CosmicMindApeRace's 3500000.
        return Map.of(new WanEPRequirement(2000000), 100f);
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(CultivationRaces.IMMORTAL_APE_RACE.get());
        return list;
    }

    @Override
    public boolean isMajin() { return true; }

    public boolean isSpiritual() { return true; }

    public boolean isDivine() { return false; }
}

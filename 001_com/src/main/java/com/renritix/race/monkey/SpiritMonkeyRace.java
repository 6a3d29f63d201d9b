/*
 * Provides the spirit monkey race, which follows the monkey race and leads on to the demon monkey
 * race, with stats drawn from a static MonkeyRaceConfig.SpiritMonkey. It grants no intrinsic
 * skills and has the smallest WanEPRequirement argument of the five races shown. Every getter
 * ignores its arguments and returns either a config field or a fixed registry lookup.
 */
package com.renritix.race.monkey;

import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;
import com.renritix.config.race.MonkeyRaceConfig;
import com.renritix.race.requirement.WanEPRequirement;
import com.renritix.registry.race.CultivationRaces;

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

public class SpiritMonkeyRace extends Race {
    /**
     * Built once at class load and shared by all instances.
     */
    private static final MonkeyRaceConfig.SpiritMonkey CONFIG = new MonkeyRaceConfig.SpiritMonkey();
    public SpiritMonkeyRace() {
        // Uses intermediate difficulty, the same as every other monkey race shown.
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
        // The jump value passes through JumpPowerHelper.defaultPlayer instead of being returned
        // raw.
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
        // Returned as (min, max).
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
        // Returns an empty but mutable list, whereas the other monkey races add size
        // transformation here. Callers may add to it without affecting later calls.
        return new ArrayList<>();
    }
    @Nullable
    @Override
    public Race getDefaultEvolution(Player player) {
        // Kept equal to the only entry in getNextEvolutions.
        return CultivationRaces.DEMON_MONKEY_RACE.get();
    }

    @Nullable
    @Override
    public Race getAwakeningEvolution(Player player) {
        // This race has no awakening or harvest festival evolution, so both methods return null.
        return null;
    }


    @Nullable
    @Override
    public Race getHarvestFestivalEvolution(Player player) {
        return null;
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        final List<Race> nextEvolutions = new ArrayList<>();
        nextEvolutions.add(CultivationRaces.DEMON_MONKEY_RACE.get());
        return nextEvolutions;
    }

    @Override
    public Map<EvolutionRequirement, Float> getEvolutionRequirements(ManasRaceInstance previous, LivingEntity entity) {
        // A single requirement weighted 100, whose argument of 100000 is the lowest among these
        // five races; the previous-race and entity arguments are ignored.
        return Map.of(new WanEPRequirement(100000),100F);
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        final List<Race> list = new ArrayList<>();
        // The monkey race is the only race that leads into this one.
        list.add(CultivationRaces.MONKEY_RACE.get());
        return list;
    }
    @Override
    public boolean isMajin() {
        // These are fixed flags: majin and spiritual are true, and divine is false.
        return true;
    }

    public boolean isSpiritual() {
        return true;
    }

    public boolean isDivine() {
        return false;
    }
}

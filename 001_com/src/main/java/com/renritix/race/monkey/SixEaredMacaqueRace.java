/*
 * Declares the six-eared macaque race, with fixed stats from a static
 * MonkeyRaceConfig.SixEaredMacaque, one intrinsic size-transformation skill, and a single
 * evolution step from the enlightened stone monkey race to the soundwave immortal ape race. Its
 * getters build new lists on each call from registry suppliers, so the results reflect whatever
 * the registries return at that moment. The player, previous-race and entity arguments are never
 * read.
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

public class SixEaredMacaqueRace extends Race {
    /**
     * One config object, built when the class is initialised and shared by all instances.
     */
    private static final MonkeyRaceConfig.SixEaredMacaque CONFIG = new MonkeyRaceConfig.SixEaredMacaque();
    public SixEaredMacaqueRace() {
        // Uses the same intermediate difficulty as the other monkey races.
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
        // The config jump value goes through JumpPowerHelper.defaultPlayer before it is returned.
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
        // Ordered as (minimum, maximum), matching the magicule range below.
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
        // Holds only size transformation, while the red-buttocked horse monkey also grants
        // mischief. A new list on each call keeps one caller's edits from reaching another.
        final List<TensuraSkill> list = new ArrayList<>();
        list.add(CultivationSkills.SIZE_TRANSFORMATION.get());
        return list;
    }
    @Nullable
    @Override
    public Race getDefaultEvolution(Player player) {
        // Returns the same race that getNextEvolutions puts in its one-element list, so changing
        // one without the other would leave them disagreeing.
        return CultivationRaces.SOUNDWAVE_IMMORTAL_APE_RACE.get();
    }

    @Nullable
    @Override
    public Race getAwakeningEvolution(Player player) {
        // This race offers no awakening or harvest festival evolution, and both methods return
        // null as the annotation allows.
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
        nextEvolutions.add(CultivationRaces.SOUNDWAVE_IMMORTAL_APE_RACE.get());
        return nextEvolutions;
    }

    @Override
    public Map<EvolutionRequirement, Float> getEvolutionRequirements(ManasRaceInstance previous, LivingEntity entity) {
        // A single requirement carries the whole weight of 100; its argument of 2500000 is ten
        // times the 250000 used by the red-buttocked horse monkey.
        return Map.of(new WanEPRequirement(2500000),100F);
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        final List<Race> list = new ArrayList<>();
        // Links back to the enlightened stone monkey, which places this race between that race and
        // the soundwave immortal ape.
        list.add(CultivationRaces.ENLIGHTENED_STONE_MONKEY_RACE.get());
        return list;
    }
    @Override
    public boolean isMajin() {
        // These flags are constant and do not depend on the player.
        return true;
    }

    public boolean isSpiritual() {
        return true;
    }

    public boolean isDivine() {
        return false;
    }
}

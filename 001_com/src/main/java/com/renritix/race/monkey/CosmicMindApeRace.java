/*
 * Defines a playable race whose stats all come from one shared MonkeyRaceConfig.CosmicMindApe
 * object, and whose evolution hooks put it at the end of its line. It names
 * SOUNDWAVE_IMMORTAL_APE_RACE as its only predecessor and offers no following race. Each stat
 * getter returns one config field, and the two range getters pair a minimum field with a maximum
 * field. The evolution methods return null, a newly built list or an immutable map, so the class
 * keeps no per-player state.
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

public class CosmicMindApeRace extends Race {
    /**
     * Created once when the class loads and shared by every instance, so all stat getters below
     * read the same object.
     */
    private static final MonkeyRaceConfig.CosmicMindApe CONFIG = new MonkeyRaceConfig.CosmicMindApe();

    public CosmicMindApeRace() {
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

    /**
     * The first value of the pair is the minimum and the second the maximum, so swapping the two
     * config fields would swap the bounds.
     */
    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(CONFIG.auraMin, CONFIG.auraMax);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(CONFIG.startingMagiculeMin, CONFIG.startingMagiculeMax);
    }

    @Override
    public double getBaseSpiritualHealth() { return CONFIG.baseSpiritualHealth; }

    /**
     * A new list is built on each call, holding only the size transformation skill, so a caller
     * that changes it does not affect later calls.
     */
    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        List<TensuraSkill> list = new ArrayList<>();
        list.add(CultivationSkills.SIZE_TRANSFORMATION.get());
        return list;
    }

    @Nullable
    @Override
    public Race getDefaultEvolution(Player player) {
        return null;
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

    /**
     * Empty, in line with the three null evolution getters above: no next race is offered from
     * here.
     */
    @Override
    public List<Race> getNextEvolutions(Player player) {
        return new ArrayList<>();
    }

    @Override
    public Map<EvolutionRequirement, Float> getEvolutionRequirements(ManasRaceInstance previous, LivingEntity entity) {
        return Map.of(new WanEPRequirement(3500000), 100f);
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(CultivationRaces.SOUNDWAVE_IMMORTAL_APE_RACE.get());
        return list;
    }

    @Override
    public boolean isMajin() { return true; }

    public boolean isSpiritual() { return true; }

    public boolean isDivine() { return false; }
}

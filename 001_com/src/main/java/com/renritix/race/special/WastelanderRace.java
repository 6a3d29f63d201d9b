/*
 * Defines an extreme-difficulty special race with config-driven stats and no skills, ability or
 * evolution requirements, whose only link to another race is a default evolution to the human
 * race.
 */
package com.renritix.race.special;

import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;
import com.renritix.config.race.SpecialRaceConfig;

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

public class WastelanderRace extends Race {
    /**
     * Every stat below is read from this config instance, created once when the class loads.
     */
    private static final SpecialRaceConfig.Wastelander CONFIG = new SpecialRaceConfig.Wastelander();

    public WastelanderRace() {super(ManasRace.Difficulty.EXTREME);}

    public double getBaseHealth() {
        return CONFIG.baseHealth;
    }

    public float getPlayerSize() {
        return CONFIG.playerSize;
    }

    public double getBaseAttackDamage() {
        return CONFIG.baseAttackDamage;
    }

    public double getBaseAttackSpeed() {
        return CONFIG.baseAttackSpeed;
    }

    public double getKnockbackResistance() {
        return CONFIG.knockbackResistance;
    }

    /**
     * Jump height is passed through JumpPowerHelper.defaultPlayer; the other stats are returned as
     * configured.
     */
    public double getJumpHeight() {
        return JumpPowerHelper.defaultPlayer(CONFIG.jumpHeight);
    }

    public double getMovementSpeed() {
        return CONFIG.movementSpeed;
    }

    public double getSprintSpeed() {
        return CONFIG.sprintSpeed;
    }

    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(CONFIG.auraMin, CONFIG.auraMax);
    }

    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(CONFIG.startingMagiculeMin, CONFIG.startingMagiculeMax);
    }

    public double getBaseSpiritualHealth() {
        return CONFIG.baseSpiritualHealth;
    }

    /**
     * Returns a fresh empty list, so the race has no intrinsic skills.
     */
    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        List<TensuraSkill> list = new ArrayList<>();
        return list;
    }

    /**
     * Empty body: using the race ability does nothing for this race.
     */
    public void raceAbility(Player player) {}

    /**
     * Human is the default evolution even though getNextEvolutions lists nothing and no
     * requirements are set.
     */
    public @Nullable Race getDefaultEvolution(Player player) {return TensuraRaces.HUMAN.get();}

    public @Nullable Race getAwakeningEvolution(Player player) {return null;}

    public @Nullable Race getHarvestFestivalEvolution(Player player) {return null;}

    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        return list;
    }

    /**
     * Map.of() gives an immutable empty map, meaning there are no requirements to meet.
     */
    public Map<EvolutionRequirement, Float> getEvolutionRequirements(ManasRaceInstance previous, LivingEntity entity) {return Map.of();}

    /**
     * No races are listed as leading into this one.
     */
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        return list;
    }
}

/*
 * Defines an intermediate-difficulty race that comes after SPIRIT_MONKEY_RACE and leads only to
 * RED_BUTTOCKED_HORSE_MONKEY_RACE. Its stats are read from one shared MonkeyRaceConfig.DemonMonkey
 * object. getDefaultEvolution and getNextEvolutions both name the same registry entry, so the
 * default path and the list of choices agree, and changing one without the other would split them.
 * Unlike the other monkey races, it lists two evolution requirements rather than one.
 */
package com.renritix.race.monkey;

import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.skill.ExtraSkills;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;
import com.renritix.config.race.MonkeyRaceConfig;
import com.renritix.race.requirement.WanEPRequirement;
import com.renritix.registry.race.CultivationRaces;
import com.renritix.registry.skill.CultivationSkills;

import io.github.jalrovia.manascore.race.api.ManasRace;
import io.github.jalrovia.manascore.race.api.ManasRaceInstance;
import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.tensura.ability.TensuraSkill;
import io.github.jalrovia.tensura.race.template.EvolutionRequirement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class DemonMonkeyRace extends Race {
    /**
     * Built once per class load and read by every stat getter; all instances of this race share
     * it.
     */
    private static final MonkeyRaceConfig.DemonMonkey CONFIG = new MonkeyRaceConfig.DemonMonkey();

    public DemonMonkeyRace() {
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
        return Pair.of(CONFIG.startingMagiculeMin, CONFIG.startingMagiculeMax);
    }

    @Override
    public double getBaseSpiritualHealth() { return CONFIG.baseSpiritualHealth; }

    /**
     * Returns a fresh single-element list with the size transformation skill on every call.
     */
    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        List<TensuraSkill> list = new ArrayList<>();
        list.add(CultivationSkills.SIZE_TRANSFORMATION.get());
        return list;
    }

    @Nullable
    @Override
    public Race getDefaultEvolution(Player player) { return CultivationRaces.RED_BUTTOCKED_HORSE_MONKEY_RACE.get(); }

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
        // One branch only, the same race that getDefaultEvolution returns.
        List<Race> nextEvolutions = new ArrayList<>();
        nextEvolutions.add(CultivationRaces.RED_BUTTOCKED_HORSE_MONKEY_RACE.get());
        return nextEvolutions;
    }

    @Override
    public Map<EvolutionRequirement, Float> getEvolutionRequirements(ManasRaceInstance previous, LivingEntity entity) {
        // Two requirements, each paired with 50f, adding up to the 100f that the
        // single-requirement monkey races give their one entry. The first is a WanEPRequirement
        // built with 100000. The second is an AbilityRequirement on the DANGER_SENSE extra skill,
        // cast to ManasSkill for the constructor, with false as its second argument. Map.of makes
        // the result immutable.
        return Map.of(new WanEPRequirement(100000), 50f, new EvolutionRequirement.AbilityRequirement((ManasSkill) ExtraSkills.DANGER_SENSE.get(), false), 50f);
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        // Names SPIRIT_MONKEY_RACE, which is also what MonkeyRace gives as its default and only
        // next evolution.
        List<Race> list = new ArrayList<>();
        list.add(CultivationRaces.SPIRIT_MONKEY_RACE.get());
        return list;
    }

    @Override
    public boolean isMajin() { return true; }

    public boolean isSpiritual() { return true; }

    public boolean isDivine() { return false; }
}

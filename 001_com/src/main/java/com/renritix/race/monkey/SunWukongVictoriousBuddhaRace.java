/*
 * Defines the last stage of the Sun Wukong chain: a Majin, spiritual and divine race whose stats
 * come from a static MonkeyRaceConfig.SunWukongVictoriousBuddha instance. It keeps size
 * transformation as its intrinsic skill and is reached from the heavenly-equal race. It offers no
 * further evolution: every evolution getter returns null and the next-evolution list is empty.
 * Entering it needs a base max EP of 10,000,000.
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

public class SunWukongVictoriousBuddhaRace extends Race {
    /**
     * Shared by all instances; the getters read its fields on each call instead of copying them at
     * construction.
     */
    private static final MonkeyRaceConfig.SunWukongVictoriousBuddha CONFIG =
            new MonkeyRaceConfig.SunWukongVictoriousBuddha();

    public SunWukongVictoriousBuddhaRace() {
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
        // Only the jump height goes through JumpPowerHelper.defaultPlayer; every other stat is
        // returned straight from the config.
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
        List<TensuraSkill> list = new ArrayList<>();
        list.add(CultivationSkills.SIZE_TRANSFORMATION.get());
        return list;
    }

    @Override
    @Nullable
    public Race getDefaultEvolution(Player player) {
        // Returning null here, together with the empty list from getNextEvolutions, makes this
        // race a dead end of its chain.
        return null;
    }

    @Override
    @Nullable
    public Race getAwakeningEvolution(Player player) {
        return null;
    }

    @Override
    @Nullable
    public Race getHarvestFestivalEvolution(Player player) {
        return null;
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        return new ArrayList<>();
    }

    @Override
    public Map<EvolutionRequirement, Float> getEvolutionRequirements(ManasRaceInstance previous, LivingEntity entity) {
        // With a target of 10,000,000, the menu shows 10,000,000 / 10,000 = 1000 wan, and an
        // entity with 2,500,000 base max EP shows progress 0.25.
        return Map.of(
                new WanEPRequirement(10000000),
                (float) 100
        );
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        // Links back to the heavenly-equal stage, not to the base Sun Wukong race.
        list.add(CultivationRaces.SUN_WUKONG_HEAVENLY_EQUAL_RACE.get());
        return list;
    }

    @Override
    public boolean isMajin() {
        return true;
    }

    public boolean isSpiritual() {
        return true;
    }

    public boolean isDivine() {
        // Divine is true here, while the base Sun Wukong race returns false.
        return true;
    }


}

/*
 * Defines the heavenly-equal Sun Wukong race, which is reached from the Sun Wukong race and
 * evolves into the victorious Buddha race, with its stats read from a static
 * MonkeyRaceConfig.SunWukongHeavenlyEqual. The stat getters return config fields directly, except
 * jump height, which is converted through JumpPowerHelper. The skill and evolution getters build
 * new collections from registry suppliers on each call and ignore the player and entity passed in.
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

public class SunWukongHeavenlyEqualRace extends Race {
    /**
     * A single config instance shared by the class, and the source of every stat value.
     */
    private static final MonkeyRaceConfig.SunWukongHeavenlyEqual CONFIG = new MonkeyRaceConfig.SunWukongHeavenlyEqual();
    public SunWukongHeavenlyEqualRace() {
        // Still uses intermediate difficulty, even though this race has a predecessor in its
        // chain.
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
        // This is the only stat getter that transforms its config value before returning it.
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
        // Minimum first, maximum second.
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
        // Returns one intrinsic skill, size transformation, in a list created anew on each call.
        final List<TensuraSkill> list = new ArrayList<>();
        list.add(CultivationSkills.SIZE_TRANSFORMATION.get());
        return list;
    }
    @Nullable
    @Override
    public Race getDefaultEvolution(Player player) {
        // Must match the single race in getNextEvolutions.
        return CultivationRaces.SUN_WUKONG_VICTORIOUS_BUDDHA_RACE.get();
    }

    @Nullable
    @Override
    public Race getAwakeningEvolution(Player player) {
        // Neither the awakening path nor the harvest festival path leads anywhere from this race.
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
        nextEvolutions.add(CultivationRaces.SUN_WUKONG_VICTORIOUS_BUDDHA_RACE.get());
        return nextEvolutions;
    }

    @Override
    public Map<EvolutionRequirement, Float> getEvolutionRequirements(ManasRaceInstance previous, LivingEntity entity) {
        // The argument of 5000000 is the largest of the five races shown, and the single
        // requirement takes the full weight of 100; the previous and entity arguments are not
        // used.
        return Map.of(new WanEPRequirement(5000000),100F);
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        final List<Race> list = new ArrayList<>();
        // The Sun Wukong race is the only predecessor.
        list.add(CultivationRaces.SUN_WUKONG_RACE.get());
        return list;
    }
    @Override
    public boolean isMajin() {
        // These flags are constant: majin and spiritual are true, and divine is false.
        return true;
    }

    public boolean isSpiritual() {
        return true;
    }

    public boolean isDivine() {
        return false;
    }
}

/*
 * Defines a Majin, spiritual, non-divine race whose stats all come from one static
 * MonkeyRaceConfig.SunWukong instance, read on every getter call. It grants size transformation as
 * its only intrinsic skill. It follows the enlightened stone monkey race and leads only to the
 * heavenly-equal Sun Wukong race, which is both the default evolution and the single entry in the
 * next-evolution list. Reaching this race needs a base max EP of 3,000,000.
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

public class SunWukongRace extends Race {
    /**
     * Built once and shared by all instances of this class; each getter reads its fields directly,
     * so a getter returns whatever the config holds at the time of the call.
     */
    private static final MonkeyRaceConfig.SunWukong CONFIG =
            new MonkeyRaceConfig.SunWukong();

    public SunWukongRace() {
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
        // Unlike the other stats, the configured jump height is passed through
        // JumpPowerHelper.defaultPlayer rather than returned as it is.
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
        // A fresh ArrayList is built on each call, so a caller that changes the result does not
        // affect later calls.
        List<TensuraSkill> list = new ArrayList<>();
        list.add(CultivationSkills.SIZE_TRANSFORMATION.get());
        return list;
    }

    @Override
    @Nullable
    public Race getDefaultEvolution(Player player) {
        // Kept in step with getNextEvolutions, which lists this same race as the only choice.
        return CultivationRaces.SUN_WUKONG_HEAVENLY_EQUAL_RACE.get();
    }

    @Override
    @Nullable
    public Race getAwakeningEvolution(Player player) {
        // Neither the awakening path nor the harvest-festival path leads anywhere: both return
        // null, so the default evolution is the only target.
        return null;
    }

    @Override
    @Nullable
    public Race getHarvestFestivalEvolution(Player player) {
        return null;
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> nextEvolutions = new ArrayList<>();
        nextEvolutions.add(CultivationRaces.SUN_WUKONG_HEAVENLY_EQUAL_RACE.get());
        return nextEvolutions;
    }

    @Override
    public Map<EvolutionRequirement, Float> getEvolutionRequirements(ManasRaceInstance previous, LivingEntity entity) {
        // The map holds one requirement. Progress is base max EP divided by 3,000,000, so
        // 1,500,000 EP reads as 0.5, and the menu shows the target as 300 wan. Map.of returns an
        // unmodifiable map.
        return Map.of(
                new WanEPRequirement(3000000),
                (float) 100
        );
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(CultivationRaces.ENLIGHTENED_STONE_MONKEY_RACE.get());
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
        return false;
    }


}

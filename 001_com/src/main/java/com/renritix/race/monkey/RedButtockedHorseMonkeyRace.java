/*
 * Defines a playable race whose base stats come from one shared
 * MonkeyRaceConfig.RedButtockedHorseMonkey instance, with evolution links that place it after the
 * demon monkey race and before the immortal ape race. Stat getters read config fields on each
 * call, while the skill and evolution getters build new results from the CultivationRaces and
 * CultivationSkills registries. No method reads its player or entity argument, so every player
 * gets the same answers.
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

public class RedButtockedHorseMonkeyRace extends Race {
    /**
     * Created once when the class loads and shared by every instance of this race; the stat
     * getters read it on each call instead of copying values into fields.
     */
    private static final MonkeyRaceConfig.RedButtockedHorseMonkey CONFIG = new MonkeyRaceConfig.RedButtockedHorseMonkey();

    public RedButtockedHorseMonkeyRace() {
        // Registers this race at intermediate difficulty with the superclass.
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
        // Unlike the other stat getters, this one passes the raw config value through
        // JumpPowerHelper.defaultPlayer instead of returning it directly.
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
        // The first element is the minimum and the second the maximum, so swapping the config
        // fields would invert the range.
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
        // A new ArrayList on each call lets callers add or remove skills without touching anyone
        // else's list, and the registry entries are resolved through get() at call time.
        final List<TensuraSkill> list = new ArrayList<>();
        list.add(CultivationSkills.SIZE_TRANSFORMATION.get());
        list.add(CultivationSkills.MISCHIEF.get());
        return list;
    }

    @Nullable
    @Override
    public Race getDefaultEvolution(Player player) {
        // Must stay in step with getNextEvolutions, which lists this same race as its only entry.
        return CultivationRaces.IMMORTAL_APE_RACE.get();
    }

    @Nullable
    @Override
    public Race getAwakeningEvolution(Player player) {
        // Null means this race has no awakening path, and the harvest festival method below
        // returns null the same way.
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
        nextEvolutions.add(CultivationRaces.IMMORTAL_APE_RACE.get());
        return nextEvolutions;
    }

    @Override
    public Map<EvolutionRequirement, Float> getEvolutionRequirements(ManasRaceInstance previous, LivingEntity entity) {
        // Map.of gives an unmodifiable map with no fixed iteration order. The two requirements
        // carry weights of 50 and 50, which add to 100, the same total as the single weight used
        // by the other monkey races.
        return Map.of(new WanEPRequirement(250000),50f
                ,new EvolutionRequirement.BossRequirement(3),50F);
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        final List<Race> list = new ArrayList<>();
        // The one previous race, demon monkey, is also the race that SpiritMonkeyRace names as its
        // next evolution.
        list.add(CultivationRaces.DEMON_MONKEY_RACE.get());
        return list;
    }
    @Override
    public boolean isMajin() {
        // These are fixed flags: majin and spiritual are true, and divine is false below.
        return true;
    }

    public boolean isSpiritual() {
        return true;
    }

    public boolean isDivine() {
        return false;
    }
}

/*
 * Sets up the soundwave immortal ape race, which takes its base stats from a static
 * MonkeyRaceConfig.SoundwaveImmortalApe and comes after the six-eared macaque and before the
 * cosmic mind ape. The stat methods forward config fields, the skill method returns a one-skill
 * list, and the evolution methods return fixed registry lookups with a single weighted
 * requirement. No result depends on the arguments passed in.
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

public class SoundwaveImmortalApeRace extends Race {
    /**
     * Static and shared, so every instance of this race reads the same config values.
     */
    private static final MonkeyRaceConfig.SoundwaveImmortalApe CONFIG = new MonkeyRaceConfig.SoundwaveImmortalApe();
    public SoundwaveImmortalApeRace() {
        // Passes intermediate difficulty up to the Race constructor, as the other monkey races do.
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
        // Unlike the plain getters, this one adjusts the jump value through
        // JumpPowerHelper.defaultPlayer.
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
        // The pair order is (min, max) for both the aura range and the magicule range.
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
        // Size transformation is the only intrinsic skill, and the list is new on each call, so
        // adding to it changes nothing shared.
        final List<TensuraSkill> list = new ArrayList<>();
        list.add(CultivationSkills.SIZE_TRANSFORMATION.get());
        return list;
    }
    @Nullable
    @Override
    public Race getDefaultEvolution(Player player) {
        // Agrees with the single entry that getNextEvolutions returns.
        return CultivationRaces.COSMIC_MIND_APE_RACE.get();
    }

    @Nullable
    @Override
    public Race getAwakeningEvolution(Player player) {
        // Both alternative evolution routes are absent and return null.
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
        nextEvolutions.add(CultivationRaces.COSMIC_MIND_APE_RACE.get());
        return nextEvolutions;
    }

    @Override
    public Map<EvolutionRequirement, Float> getEvolutionRequirements(ManasRaceInstance previous, LivingEntity entity) {
        // The argument of 3000000 is the next step above the six-eared macaque's 2500000. The
        // single requirement carries the full weight of 100, and the map from Map.of cannot be
        // modified.
        return Map.of(new WanEPRequirement(3000000),100F);
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        final List<Race> list = new ArrayList<>();
        // Mirrors SixEaredMacaqueRace, whose default and only next evolution is this race.
        list.add(CultivationRaces.SIX_EARED_MACAQUE_RACE.get());
        return list;
    }
    @Override
    public boolean isMajin() {
        // For every player, majin and spiritual are true and divine is false.
        return true;
    }

    public boolean isSpiritual() {
        return true;
    }

    public boolean isDivine() {
        return false;
    }
}

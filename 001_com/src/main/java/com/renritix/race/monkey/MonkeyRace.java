/*
 * Defines the starting race of the monkey line. It names no previous race, lists no evolution
 * requirements and grants no intrinsic skills, and it leads only to SPIRIT_MONKEY_RACE. Its stats
 * come from one shared MonkeyRaceConfig.Monkey object, read field by field in the getters.
 * getDefaultEvolution and getNextEvolutions both return that one registry entry.
 */
package com.renritix.race.monkey;

import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;
import com.renritix.config.race.MonkeyRaceConfig;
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

public class MonkeyRace extends Race {
    /**
     * Created when the class loads and read by every stat getter, so all instances report the same
     * stats.
     */
    private static final MonkeyRaceConfig.Monkey CONFIG = new MonkeyRaceConfig.Monkey();

    public MonkeyRace() {
        super(ManasRace.Difficulty.INTERMEDIATE);
    }

    public double getBaseHealth() { return CONFIG.baseHealth; }

    public float getPlayerSize() { return CONFIG.playerSize; }

    public double getBaseAttackDamage() { return CONFIG.baseAttackDamage; }

    public double getBaseAttackSpeed() { return CONFIG.baseAttackSpeed; }

    public double getKnockbackResistance() { return CONFIG.knockbackResistance; }

    @Override
    public double getJumpHeight() { return JumpPowerHelper.defaultPlayer(CONFIG.jumpHeight);  }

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
     * Returns an empty new list. This is the only monkey race shown that does not grant the size
     * transformation skill.
     */
    public List<TensuraSkill> getIntrinsicSkills(Player player) { return new ArrayList<>(); }

    @Nullable
    @Override
    public Race getDefaultEvolution(Player player) { return CultivationRaces.SPIRIT_MONKEY_RACE.get(); }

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
        List<Race> nextEvolutions = new ArrayList<>();
        nextEvolutions.add(CultivationRaces.SPIRIT_MONKEY_RACE.get());
        return nextEvolutions;
    }

    @Override
    public Map<EvolutionRequirement, Float> getEvolutionRequirements(ManasRaceInstance previous, LivingEntity entity) {
        // An empty immutable map: no requirement is listed for reaching this race.
        return Map.of();
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        // An empty list marks this race as the root of the chain, since no earlier race is named.
        return new ArrayList<>();
    }

    @Override
    public boolean isMajin() { return true; }

    public boolean isSpiritual() { return true; }

    public boolean isDivine() { return false; }
}

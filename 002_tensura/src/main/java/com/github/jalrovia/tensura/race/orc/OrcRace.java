package com.github.jalrovia.tensura.race.orc;

import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

/**
 * Starting orc race: big, slow and tough. A high orc by EP; awakening leads straight to the spirit
 * boar, which the high orc inherits.
 */
public class OrcRace extends Race {
    /**
     * With no argument the race uses EASY difficulty; later stages pass their own.
     */
    public OrcRace() {
        super(Difficulty.EASY);
    }

    /**
     * Later orc stages call this one to set their difficulty.
     */
    public OrcRace(Difficulty difficulty) {
        super(difficulty);
    }

    @Override
    public double getBaseHealth() {
        return 24.0;
    }

    /**
     * At 2.2 this is larger than the 2.0 of lizardmen and merfolk.
     */
    @Override
    public float getPlayerSize() {
        return 2.2F;
    }

    @Override
    public double getBaseAttackDamage() {
        return 1.5;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 4.0;
    }

    @Override
    public double getKnockbackResistance() {
        return 0.2;
    }

    @Override
    public double getJumpHeight() {
        return JumpPowerHelper.defaultPlayer();
    }

    /**
     * Walk 0.09 and sprint 0.1 are below the lizardman and merfolk values of 0.1 and 0.13.
     */
    @Override
    public double getMovementSpeed() {
        return 0.09;
    }

    @Override
    public double getSprintSpeed() {
        return 0.1;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(900.0, 1300.0);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(150.0, 300.0);
    }

    @Override
    public @Nullable Race getDefaultEvolution(Player player) {
        return TensuraRaces.HIGH_ORC.get();
    }

    @Override
    public @Nullable Race getAwakeningEvolution(Player player) {
        // Awakening skips the high orc and goes straight to the spirit boar.
        return TensuraRaces.SPIRIT_BOAR.get();
    }

    @Override
    public @Nullable Race getHarvestFestivalEvolution(Player player) {
        return TensuraRaces.HIGH_ORC.get();
    }

    /**
     * Only the high orc is listed; the spirit boar reached by awakening is not.
     */
    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.HIGH_ORC.get());
        return list;
    }
}

package com.github.jalrovia.tensura.race.lizardman;

import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

/**
 * Starting lizardman race, easy difficulty by default and sturdier than a human. Each later stage
 * subclasses the one before it.
 */
public class LizardmanRace extends Race {
    /**
     * With no argument the race uses EASY difficulty; later stages pass their own.
     */
    public LizardmanRace() {
        // The no-argument form is what the race registry path uses; subclasses that need another
        // difficulty call the constructor below.
        super(Difficulty.EASY);
    }

    /**
     * Later stages pass their own difficulty here and keep every stat they do not override.
     */
    public LizardmanRace(Difficulty difficulty) {
        super(difficulty);
    }

    @Override
    public double getBaseHealth() {
        return 24.0;
    }

    @Override
    public float getPlayerSize() {
        return 2.0F;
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

    @Override
    public double getMovementSpeed() {
        return 0.1;
    }

    @Override
    public double getSprintSpeed() {
        return 0.13;
    }

    /**
     * Lower and upper ends of the starting range; later stages of this line use equal ends in the
     * hundreds of thousands.
     */
    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(1200.0, 1800.0);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(200.0, 400.0);
    }

    /**
     * Default and harvest festival evolution both lead to the dragonewt; only awakening differs.
     */
    @Override
    public @Nullable Race getDefaultEvolution(Player player) {
        return TensuraRaces.DRAGONEWT.get();
    }

    @Override
    public @Nullable Race getAwakeningEvolution(Player player) {
        // Awakening skips the dragonewt stage and goes straight to true dragonewt.
        return TensuraRaces.TRUE_DRAGONEWT.get();
    }

    @Override
    public @Nullable Race getHarvestFestivalEvolution(Player player) {
        return TensuraRaces.DRAGONEWT.get();
    }

    /**
     * Only the dragonewt is listed, not the true dragonewt reached by awakening. A new list is
     * built on each call, so a caller may change it freely.
     */
    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.DRAGONEWT.get());
        return list;
    }
}

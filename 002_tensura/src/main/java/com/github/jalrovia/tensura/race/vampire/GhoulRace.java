/*
 * Sets the base stats, the aura and magicule ranges and the evolution targets for the first
 * vampire-line stage, and marks it majin. VampireRace and the stages after it extend this class.
 * Any getter they skip, such as player size, movement speed or isMajin, returns the value set
 * here.
 */
package com.github.jalrovia.tensura.race.vampire;

import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

/**
 * Starting race of the vampire line, an undead majin, easy difficulty by default. Each later stage
 * subclasses the one before it.
 */
public class GhoulRace extends Race {
    /**
     * With no argument the race uses EASY difficulty; later stages pass their own.
     */
    public GhoulRace() {
        super(Difficulty.EASY);
    }

    /**
     * VampireRace calls this to pass its own difficulty up to Race.
     */
    public GhoulRace(Difficulty difficulty) {
        super(difficulty);
    }

    @Override
    public double getBaseHealth() {
        return 24.0;
    }

    @Override
    public float getPlayerSize() {
        // No shown vampire stage overrides this, so every one of them keeps a size of 2.0.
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
        return 0.1;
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

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        // The aura range sits above the magicule range here, the reverse of SlimeRace.
        return Pair.of(800.0, 1200.0);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(400.0, 800.0);
    }

    @Override
    public @Nullable Race getDefaultEvolution(Player player) {
        return TensuraRaces.VAMPIRE.get();
    }

    /**
     * VampireRace does not override this, so a vampire that awakens also goes to
     * VAMPIRE_OVERCOMER.
     */
    @Override
    public @Nullable Race getAwakeningEvolution(Player player) {
        // Awakening skips the vampire stage and goes straight to overcomer.
        return TensuraRaces.VAMPIRE_OVERCOMER.get();
    }

    @Override
    public @Nullable Race getHarvestFestivalEvolution(Player player) {
        // Harvest festival and the default route both give VAMPIRE.
        return TensuraRaces.VAMPIRE.get();
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.VAMPIRE.get());
        return list;
    }

    @Override
    public boolean isMajin() {
        return true;
    }
}

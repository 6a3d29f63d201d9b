package com.github.jalrovia.tensura.race.slime;

import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

/**
 * Starting slime race, hard difficulty by default: half a human tall, with far more magicule than
 * aura. Each later slime stage subclasses the one before it.
 */
public class SlimeRace extends Race {
    /**
     * With no argument the race uses HARD difficulty; later stages pass their own.
     */
    public SlimeRace() {
        // Uses HARD here. Later stages call the other constructor to pick their own difficulty.
        super(Difficulty.HARD);
    }

    public SlimeRace(Difficulty difficulty) {
        super(difficulty);
    }

    @Override
    public double getBaseHealth() {
        return 20.0;
    }

    @Override
    public float getPlayerSize() {
        // The metal slime does not override this, so it keeps the same size.
        return 1.0F;
    }

    @Override
    public double getBaseAttackDamage() {
        return 1.0;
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

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(400.0, 600.0);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        // Magicule sits above aura here: 1000–1500 against 400–600.
        return Pair.of(1000.0, 1500.0);
    }

    @Override
    public @Nullable Race getDefaultEvolution(Player player) {
        return TensuraRaces.METAL_SLIME.get();
    }

    @Override
    public @Nullable Race getAwakeningEvolution(Player player) {
        // Awakening skips the metal slime stage and goes straight to demon slime.
        return TensuraRaces.DEMON_SLIME.get();
    }

    @Override
    public @Nullable Race getHarvestFestivalEvolution(Player player) {
        return TensuraRaces.METAL_SLIME.get();
    }

    /**
     * The demon slime, which awakening targets, is not in this list. Both the default and harvest
     * festival routes lead to the metal slime named here.
     */
    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.METAL_SLIME.get());
        return list;
    }
}

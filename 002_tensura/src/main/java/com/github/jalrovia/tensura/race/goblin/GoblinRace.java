package com.github.jalrovia.tensura.race.goblin;

import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

/**
 * Starting goblin race, easy difficulty by default: small and weak, the lowest of the starting
 * races. Naming makes it a hobgoblin; each later stage subclasses the one before it.
 */
public class GoblinRace extends Race {
    /**
     * With no argument the race uses EASY difficulty; later stages pass their own.
     */
    public GoblinRace() {
        // HobgoblinRace passes EASY through the other constructor, so the whole goblin line stays
        // EASY.
        super(Difficulty.EASY);
    }

    public GoblinRace(Difficulty difficulty) {
        super(difficulty);
    }

    @Override
    public double getBaseHealth() {
        return 16.0;
    }

    @Override
    public float getPlayerSize() {
        // HobgoblinRace raises this to 2.0, and the later goblin stages keep that value.
        return 1.5F;
    }

    @Override
    public double getBaseAttackDamage() {
        return 0.8;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 4.0;
    }

    @Override
    public double getKnockbackResistance() {
        // No later goblin stage overrides knockback resistance or walking speed, so 0.0 and 0.1
        // hold for the whole line.
        return 0.0;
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
        // This is a wide spread for the starting race; each later goblin stage sets both ends
        // equal.
        return Pair.of(300.0, 500.0);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(30.0, 60.0);
    }

    @Override
    public @Nullable Race getDefaultEvolution(Player player) {
        return TensuraRaces.HOBGOBLIN.get();
    }

    @Override
    public @Nullable Race getAwakeningEvolution(Player player) {
        // Awakening skips the hobgoblin stages and goes straight to saint.
        return TensuraRaces.HOBGOBLIN_SAINT.get();
    }

    @Override
    public @Nullable Race getHarvestFestivalEvolution(Player player) {
        // Like the default route, harvest festival goes to HOBGOBLIN; only awakening skips ahead.
        return TensuraRaces.HOBGOBLIN.get();
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.HOBGOBLIN.get());
        return list;
    }
}

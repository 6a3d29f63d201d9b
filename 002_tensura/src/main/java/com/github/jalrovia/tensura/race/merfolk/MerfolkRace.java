package com.github.jalrovia.tensura.race.merfolk;

import com.github.jalrovia.tensura.ability.magic.MagicElemental;
import com.github.jalrovia.tensura.ability.magic.spiritual.SpiritualMagic;
import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

/**
 * Starting merfolk race, easy difficulty by default, with a bond with water spirits. Each later
 * merfolk stage subclasses the one before it.
 */
public class MerfolkRace extends Race {
    /**
     * With no argument the race uses EASY difficulty; later stages pass their own.
     */
    public MerfolkRace() {
        super(Difficulty.EASY);
    }

    /**
     * Later merfolk stages call this one to set their difficulty.
     */
    public MerfolkRace(Difficulty difficulty) {
        super(difficulty);
    }

    @Override
    public double getBaseHealth() {
        return 22.0;
    }

    @Override
    public float getPlayerSize() {
        return 2.0F;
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

    /**
     * Lower and upper ends of the starting ranges; later merfolk stages use equal ends.
     */
    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(900.0, 1300.0);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(150.0, 250.0);
    }

    @Override
    public @Nullable Race getDefaultEvolution(Player player) {
        return TensuraRaces.ENLIGHTENED_MERFOLK.get();
    }

    @Override
    public @Nullable Race getAwakeningEvolution(Player player) {
        // Awakening skips the enlightened merfolk stage and goes straight to merfolk saint.
        return TensuraRaces.MERFOLK_SAINT.get();
    }

    @Override
    public @Nullable Race getHarvestFestivalEvolution(Player player) {
        return TensuraRaces.ENLIGHTENED_MERFOLK.get();
    }

    /**
     * Only the enlightened merfolk is listed, not the saint reached by awakening.
     */
    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.ENLIGHTENED_MERFOLK.get());
        return list;
    }

    /**
     * No later merfolk stage overrides this flag or the spirit chance below.
     */
    @Override
    public boolean hasGuaranteeElemental() {
        return true;
    }

    /**
     * Water spirits: a lesser one always bonds, a higher one at twice the usual chance. Other
     * elements keep the usual chance.
     */
    @Override
    public double getElementalSpiritsChance(MagicElemental elemental, SpiritualMagic.SpiritLevel level) {
        // Compared with equals on the given values, so a null elemental or level throws here.
        if (elemental.equals(MagicElemental.WATER)) {
            // Returns 100 outright rather than scaling the inherited chance, so changes to the
            // base chance do not reach it.
            if (level.equals(SpiritualMagic.SpiritLevel.LESSER)) return 100;
            // Example: an inherited chance of 20 becomes 40. Nothing here caps the doubled value.
            return super.getElementalSpiritsChance(elemental, level) * 2;
        }
        return super.getElementalSpiritsChance(elemental, level);
    }
}

/*
 * Defines the base dwarf race: fixed stats, evolution targets, and a spirit chance rule that
 * favours the earth element. The three dwarf classes here extend it in a chain,
 * EnlightenedDwarfRace, then DwarfSaintRace, then DivineDwarfRace. None of them declares a
 * constructor, so all four stages use the HARD difficulty set here.
 */
package com.github.jalrovia.tensura.race.dwarf;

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

public class DwarfRace extends Race {
    public DwarfRace() {
        super(Difficulty.HARD);
    }

    @Override
    public double getBaseHealth() {
        return 24;
    }

    @Override
    public float getPlayerSize() {
        return 1.25F;
    }

    @Override
    public double getBaseAttackDamage() {
        return 1.5;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 4;
    }

    @Override
    public double getKnockbackResistance() {
        return 0.5;
    }

    @Override
    public double getJumpHeight() {
        return JumpPowerHelper.defaultPlayer();
    }

    @Override
    public double getMovementSpeed() {
        return 0.09;
    }

    @Override
    public double getSprintSpeed() {
        return 0.117;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(720.0, 1080.0);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(80.0, 120.0);
    }

    /**
     * Default and harvest festival evolution lead to ENLIGHTENED_DWARF, while awakening skips
     * straight to DWARF_SAINT; only ENLIGHTENED_DWARF appears in getNextEvolutions.
     */
    @Override
    public @Nullable Race getDefaultEvolution(Player player) {
        return TensuraRaces.ENLIGHTENED_DWARF.get();
    }

    @Override
    public @Nullable Race getAwakeningEvolution(Player player) {
        return TensuraRaces.DWARF_SAINT.get();
    }

    @Override
    public @Nullable Race getHarvestFestivalEvolution(Player player) {
        return TensuraRaces.ENLIGHTENED_DWARF.get();
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.ENLIGHTENED_DWARF.get());
        return list;
    }

    /**
     * No class in the dwarf chain overrides this or getElementalSpiritsChance, so both apply to
     * every dwarf stage.
     */
    @Override
    public boolean hasGuaranteeElemental() {
        return true;
    }

    /**
     * Earth at LESSER level returns a flat 100. Earth at any other level doubles the inherited
     * chance with no cap, so an inherited 10 becomes 20. Every other element gets the inherited
     * value unchanged.
     */
    @Override
    public double getElementalSpiritsChance(MagicElemental elemental, SpiritualMagic.SpiritLevel level) {
        if (elemental.equals(MagicElemental.EARTH)) {
            if (level.equals(SpiritualMagic.SpiritLevel.LESSER)) return 100;
            return super.getElementalSpiritsChance(elemental, level) * 2;
        }
        return super.getElementalSpiritsChance(elemental, level);
    }
}

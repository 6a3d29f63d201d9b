package com.github.jalrovia.tensura.race.elf;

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
 * Starting elf race, hard difficulty by default: light and quick, with more magicule than a human and a
 * bond with wind spirits. Each later elf stage subclasses the one before it.
 */
public class ElfRace extends Race {
    /**
     * With no argument the race uses HARD difficulty; later stages pass their own.
     */
    public ElfRace() {
        // Only the plain elf ends up HARD, because EnlightenedElfRace passes EASY and the later
        // stages inherit that.
        super(Difficulty.HARD);
    }

    public ElfRace(Difficulty difficulty) {
        super(difficulty);
    }

    @Override
    public double getBaseHealth() {
        return 20.0;
    }

    @Override
    public float getPlayerSize() {
        // No later elf stage overrides this, so size 2.0 holds for the whole line.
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
        return 0.0;
    }

    @Override
    public double getJumpHeight() {
        return JumpPowerHelper.defaultPlayer();
    }

    @Override
    public double getMovementSpeed() {
        // Later elf stages raise sprint speed but never override this, so all of them walk at
        // 0.11.
        return 0.11;
    }

    @Override
    public double getSprintSpeed() {
        return 0.143;
    }

    /**
     * This is the only elf stage with a spread; each later stage sets both ends equal.
     */
    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(600.0, 900.0);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(100.0, 150.0);
    }

    @Override
    public @Nullable Race getDefaultEvolution(Player player) {
        return TensuraRaces.ENLIGHTENED_ELF.get();
    }

    @Override
    public @Nullable Race getAwakeningEvolution(Player player) {
        // Awakening skips the enlightened elf stage and goes straight to elf saint.
        return TensuraRaces.ELF_SAINT.get();
    }

    @Override
    public @Nullable Race getHarvestFestivalEvolution(Player player) {
        return TensuraRaces.ENLIGHTENED_ELF.get();
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.ENLIGHTENED_ELF.get());
        return list;
    }

    @Override
    public boolean hasGuaranteeElemental() {
        return true;
    }

    /**
     * Wind spirits: a lesser one always bonds, a higher one at twice the usual chance. Other
     * elements keep the usual chance.
     */
    @Override
    public double getElementalSpiritsChance(MagicElemental elemental, SpiritualMagic.SpiritLevel level) {
        if (elemental.equals(MagicElemental.WIND)) {
            // A lesser wind spirit returns 100 without consulting the parent chance.
            if (level.equals(SpiritualMagic.SpiritLevel.LESSER)) return 100;
            // The doubled chance is not clamped: a base of 40 gives 80, and a base of 60 gives
            // 120.
            return super.getElementalSpiritsChance(elemental, level) * 2;
        }
        return super.getElementalSpiritsChance(elemental, level);
    }
}

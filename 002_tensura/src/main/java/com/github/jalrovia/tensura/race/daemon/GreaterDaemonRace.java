/*
 * Defines the daemon stage between LESSER_DAEMON and ARCH_DAEMON. It sets its stats and points the
 * default evolution, the harvest festival evolution and the single next evolution at ARCH_DAEMON.
 * It does not override the evolution percentage or the awakening target, so both come from
 * LesserDaemonRace or above. Its rendered requirements list shows only the EP line.
 */
package com.github.jalrovia.tensura.race.daemon;

import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class GreaterDaemonRace extends LesserDaemonRace {
    public GreaterDaemonRace() {
        super(Difficulty.EASY);
    }

    /**
     * Passes a chosen difficulty up to LesserDaemonRace; the no-argument constructor uses EASY.
     */
    public GreaterDaemonRace(Race.Difficulty difficulty){
        super(difficulty);
    }

    @Override
    public double getBaseHealth() {
        return 80;
    }

    /**
     * DaemonLordRace and DevilLordRace do not override this, so they get 2.5 unless ArchDaemonRace
     * changes it.
     */
    @Override
    public float getPlayerSize() {
        return 2.5F;
    }

    @Override
    public double getBaseAttackDamage() {
        return 2;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 4;
    }

    @Override
    public double getKnockbackResistance() {
        return 0.2;
    }

    @Override
    public double getJumpHeight() {
        return JumpPowerHelper.defaultPlayer(1);
    }

    @Override
    public double getSprintSpeed() {
        return 0.5;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(10000D, 20000D);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(10000D, 30000D);
    }

    @Nullable
    @Override
    public Race getDefaultEvolution(Player player) {
        return TensuraRaces.ARCH_DAEMON.get();
    }

    @Nullable
    @Override
    public Race getHarvestFestivalEvolution(Player player) {
        return TensuraRaces.ARCH_DAEMON.get();
    }

    /**
     * DaemonLordRace overrides this value with 50.
     */
    @Override
    public double getAdditionalSpiritualHealth() {
        return 30;
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.ARCH_DAEMON.get());
        return list;
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.LESSER_DAEMON.get());
        return list;
    }

    /**
     * Returns only the EP line, whatever LesserDaemonRace supplies.
     */
    @Override
    public List<Component> getRequirementsForRendering(Player player) {
        List<Component> list = new ArrayList<>();
        list.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
        return list;
    }
}

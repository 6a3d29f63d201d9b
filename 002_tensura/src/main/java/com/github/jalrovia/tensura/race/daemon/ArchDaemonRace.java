package com.github.jalrovia.tensura.race.daemon;

import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.config.TensuraConfig;
import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

/**
 * Daemon tier between Greater Daemon and Daemon Lord, of human size. What it sets for awakening and
 * the harvest festival carries on to the Daemon Lord and Devil Lord, which do not override them.
 */
public class ArchDaemonRace extends GreaterDaemonRace {
    public ArchDaemonRace() {
        // Defaults to easy difficulty. The other constructor lets subclasses pass their own.
        super(Difficulty.EASY);
    }

    public ArchDaemonRace(Race.Difficulty difficulty) {
        super(difficulty);
    }

    @Override
    public double getBaseHealth() {
        return 250.0;
    }

    @Override
    public float getPlayerSize() {
        return 2.0F;
    }

    @Override
    public double getBaseAttackDamage() {
        return 3.0;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 4.2;
    }

    @Override
    public double getKnockbackResistance() {
        return 0.5;
    }

    @Override
    public double getJumpHeight() {
        // Jump power of a default player scaled by 1.5, through the helper.
        return JumpPowerHelper.defaultPlayer(1.5);
    }

    @Override
    public double getSprintSpeed() {
        return 0.8;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        // Lower and upper bound of base aura.
        return Pair.of(40000D, 80000D);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        // Lower and upper bound of base magicule.
        return Pair.of(50000D, 150000D);
    }

    @Override
    public double getAdditionalSpiritualHealth() {
        return 40.0;
    }

    @Override
    public double getSpiritualHealthMultiplier() {
        return 3.0;
    }

    @Override
    public @Nullable Race getDefaultEvolution(Player player) {
        // The only regular evolution, the same race that getNextEvolutions lists.
        return TensuraRaces.DAEMON_LORD.get();
    }

    @Override
    public @Nullable Race getAwakeningEvolution(Player player) {
        // Awakening skips the daemon lord, the way the lesser daemon's skips to it.
        return TensuraRaces.DEVIL_LORD.get();
    }

    @Override
    public @Nullable Race getHarvestFestivalEvolution(Player player) {
        // No harvest festival route from this tier or the ones after it.
        return null;
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        // A new list on each call, so callers may change it.
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.DAEMON_LORD.get());
        return list;
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        // A new list on each call, so callers may change it.
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.GREATER_DAEMON.get());
        return list;
    }

    /**
     * Base EP against the enlightened threshold, not capped at 100; the EP line is rendered by
     * GreaterDaemonRace.
     */
    @Override
    public double getEvolutionPercentage(Player player) {
        // For example, 50000 base EP against a threshold of 100000 gives 50, and 150000 gives 150.
        // A zero threshold gives infinity, or NaN when base EP is also zero.
        return TensuraPlayerCapability.getBaseEP(player) * 100 / TensuraConfig.INSTANCE.racesConfig.epToEnlightened.get();
    }
}

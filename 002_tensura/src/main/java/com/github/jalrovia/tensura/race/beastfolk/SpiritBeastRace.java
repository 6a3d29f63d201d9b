/*
 * Defines the third beast stage, between BEAST_LORD and DIVINE_BEAST, and the first stage in the
 * line flagged as spiritual. Besides raising the stats, it sends both default and awakening
 * evolution to DIVINE_BEAST. Its evolution percentage combines base EP with the number of bosses
 * killed, and each is measured against a config value. The harvest festival target stays the null
 * from BeastLordRace.
 */
package com.github.jalrovia.tensura.race.beastfolk;

import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.config.TensuraConfig;
import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.TensuraStats;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class SpiritBeastRace extends BeastLordRace {
    @Override
    public double getBaseHealth() {
        return 2200;
    }

    @Override
    public double getBaseAttackDamage() {
        return 6;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 4.6;
    }

    @Override
    public double getJumpHeight() {
        return JumpPowerHelper.defaultPlayer(2);
    }

    @Override
    public double getSprintSpeed() {
        return 1.2;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(400000D, 400000D);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(400000D, 400000D);
    }

    @Override
    public double getAdditionalSpiritualHealth() {
        return 50;
    }

    @Override
    public double getSpiritualHealthMultiplier() {
        return 3;
    }

    @Nullable
    @Override
    public Race getDefaultEvolution(Player player) {
        return TensuraRaces.DIVINE_BEAST.get();
    }

    /**
     * This override is needed because the inherited BeastfolkRace version returns SPIRIT_BEAST,
     * which would point this race at itself.
     */
    @Nullable
    @Override
    public Race getAwakeningEvolution(Player player) {
        return TensuraRaces.DIVINE_BEAST.get();
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.DIVINE_BEAST.get());
        return list;
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.BEAST_LORD.get());
        return list;
    }

    /**
     * Each half is capped at 50, so a surplus in one cannot make up for a shortfall in the other.
     * With EP at half of epToSaint and kills at twice bossForSaint, ep is 25 and boss is min(100,
     * 50) = 50, giving 75. Reaching 100 needs both thresholds met.
     */
    @Override
    public double getEvolutionPercentage(Player player) {
        double ep = Math.min(TensuraPlayerCapability.getBaseEP(player) * 50 / TensuraConfig.INSTANCE.racesConfig.epToSaint.get(), 50);
        double boss = Math.min(TensuraStats.getBossKilled(player) * 50 / TensuraConfig.INSTANCE.racesConfig.bossForSaint.get(), 50);
        return ep + boss;
    }

    /**
     * Returns two lines, one for each half of the percentage above, in the same order.
     */
    @Override
    public List<Component> getRequirementsForRendering(Player player) {
        List<Component> list = new ArrayList<>();
        list.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
        list.add(Component.m_237115_("tensura.evolution_menu.boss_kill_requirement"));
        return list;
    }

    @Override
    public double getAuraEvolutionReward() {
        return 300000;
    }

    @Override
    public double getManaEvolutionReward() {
        return 300000;
    }

    /**
     * DivineBeastRace inherits this true value.
     */
    @Override
    public boolean isSpiritual() {
        return true;
    }
}

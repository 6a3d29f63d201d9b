/*
 * Sets the stats and evolution data for the third wight stage, overriding WightKingRace's numbers
 * and sending both default and awakening evolution to the divine skeleton. Progress needs both
 * base EP and boss kills: each is scaled to a share of 50 and capped there, then the two are
 * added. getRequirementsForRendering names the same two requirements in that order. The harvest
 * festival route stays null from WightKingRace. DivineSkeletonRace extends this class and keeps
 * its knockback resistance, spiritual health bonus, rewards and spiritual flag. With no
 * constructor it reaches WightKingRace's, so its difficulty is EASY.
 */
package com.github.jalrovia.tensura.race.wight;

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

/**
 * Third wight stage; it inherits the majin nature of the wight.
 */
public class SpiritSkeletonRace extends WightKingRace {
    @Override
    public double getBaseHealth() {
        return 1000.0;
    }

    @Override
    public double getBaseAttackDamage() {
        return 3.5;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 4.5;
    }

    @Override
    public double getKnockbackResistance() {
        return 0.5;
    }

    @Override
    public double getJumpHeight() {
        return JumpPowerHelper.defaultPlayer(2.0);
    }

    @Override
    public double getSprintSpeed() {
        return 1.0;
    }

    @Override
    public double getAdditionalSpiritualHealth() {
        return 50.0;
    }

    @Override
    public double getSpiritualHealthMultiplier() {
        return 3.0;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(400_000d, 400_000d);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(400_000d, 400_000d);
    }

    @Override
    public @Nullable Race getDefaultEvolution(Player player) {
        return TensuraRaces.DIVINE_SKELETON.get();
    }

    @Override
    public @Nullable Race getAwakeningEvolution(Player player) {
        // Awakening and default evolution both lead to the divine stage.
        return TensuraRaces.DIVINE_SKELETON.get();
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.DIVINE_SKELETON.get());
        return list;
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        // WIGHT_KING is the one source, as WightKingRace alone among the shown races lists this
        // race among its next evolutions.
        list.add(TensuraRaces.WIGHT_KING.get());
        return list;
    }

    /**
     * EP and boss kills each give at most 50, so only meeting both reaches 100.
     */
    @Override
    public double getEvolutionPercentage(Player player) {
        // Worked: with an epToSaint of 20,000, a base EP of 10,000 gives 25. A base EP of 60,000
        // would give 150, which is cut to 50.
        double ep = Math.min(TensuraPlayerCapability.getBaseEP(player) * 50 / TensuraConfig.INSTANCE.racesConfig.epToSaint.get(), 50);
        // Worked: with a bossForSaint of 4, two kills give 25, so with the EP above the total is
        // 50. Four or more kills give the full 50.
        double boss = Math.min(TensuraStats.getBossKilled(player) * 50 / TensuraConfig.INSTANCE.racesConfig.bossForSaint.get(), 50);
        return ep + boss;
    }

    @Override
    public List<Component> getRequirementsForRendering(Player player) {
        List<Component> list = new ArrayList<>();
        list.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
        list.add(Component.m_237115_("tensura.evolution_menu.boss_kill_requirement"));
        return list;
    }

    @Override
    public double getAuraEvolutionReward() {
        return 300_000d;
    }

    @Override
    public double getManaEvolutionReward() {
        return 300_000d;
    }

    @Override
    public boolean isSpiritual() {
        return true;
    }
}

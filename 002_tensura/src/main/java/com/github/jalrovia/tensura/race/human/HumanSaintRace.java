/*
 * Defines the human saint stage, between the enlightened human and the divine human, and is the
 * parent class of DivineHumanRace. It raises stats over the enlightened race and fixes both energy
 * ranges at 400,000. Its default evolution, its awakening evolution and its only next race are all
 * the divine race, and it marks itself spiritual. Evolution progress is split into two capped
 * halves, one from base EP and one from bosses killed, which match the two requirement lines it
 * renders.
 */
package com.github.jalrovia.tensura.race.human;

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

public class HumanSaintRace extends EnlightenedHumanRace {

    @Override
    public double getBaseHealth() {
        return 1_000;
    }

    @Override
    public double getBaseAttackDamage() {
        return 3.0F;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 4.5F;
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
        return 50;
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

    @Nullable
    @Override
    public Race getDefaultEvolution(Player player) {
        return TensuraRaces.DIVINE_HUMAN.get();
    }

    @Nullable
    @Override
    public Race getAwakeningEvolution(Player player) {
        return TensuraRaces.DIVINE_HUMAN.get();
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.DIVINE_HUMAN.get());
        return list;
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.ENLIGHTENED_HUMAN.get());
        return list;
    }

    @Override
    public double getEvolutionPercentage(Player player) {
        // Each half is scaled to 50 and capped there, so a surplus in one cannot cover a shortfall
        // in the other, and the sum stays at most 100. With epToSaint at 200,000 and bossForSaint
        // at 10, 100,000 EP gives 25 and 4 boss kills give 20, for a total of 45. 400,000 EP would
        // still give only 50.
        double count = Math.min(TensuraPlayerCapability.getBaseEP(player) * 50 / TensuraConfig.INSTANCE.racesConfig.epToSaint.get(), 50);
        double bossCount = Math.min(TensuraStats.getBossKilled(player) * 50 / TensuraConfig.INSTANCE.racesConfig.bossForSaint.get(), 50);
        return count+bossCount;
    }

    @Override
    public List<Component> getRequirementsForRendering(Player player) {
        List<Component> requirements = new ArrayList<>();
        requirements.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
        requirements.add(Component.m_237115_("tensura.evolution_menu.boss_kill_requirement"));
        return requirements;
    }

    @Override
    public double getAuraEvolutionReward() {
        return 300_000d;
    }

    @Override
    public double getManaEvolutionReward() {
        return 300_000d;
    }

    /**
     * DivineHumanRace inherits this flag, so both upper stages report as spiritual.
     */
    @Override
    public boolean isSpiritual() {
        return true;
    }
}

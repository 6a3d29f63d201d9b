/*
 * Defines the third dwarf stage, extending EnlightenedDwarfRace with higher stats, a two-part
 * progress measure and fixed evolution rewards. Progress combines base EP and boss kills, each
 * read against its own config setting. getRequirementsForRendering lists the two matching
 * requirement keys in that same order. Sprint speed 0.4 and the null harvest festival evolution
 * are inherited from EnlightenedDwarfRace.
 */
package com.github.jalrovia.tensura.race.dwarf;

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

public class DwarfSaintRace extends EnlightenedDwarfRace{
    @Override
    public double getBaseHealth() {
        return 1200;
    }

    @Override
    public double getBaseAttackDamage() {
        return 3;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 4.4;
    }

    @Override
    public double getKnockbackResistance() {
        return 1;
    }

    @Override
    public double getJumpHeight() {
        return JumpPowerHelper.defaultPlayer(1);
    }

    @Override
    public double getAdditionalSpiritualHealth() {
        return 50;
    }

    @Override
    public double getSpiritualHealthMultiplier() {
        return 3;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(4e5, 4e5);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(4e5, 4e5);
    }

    /**
     * Default and awakening evolution both lead to DIVINE_DWARF, matching the single entry in
     * getNextEvolutions.
     */
    @Override
    public @Nullable Race getDefaultEvolution(Player player) {
        return TensuraRaces.DIVINE_DWARF.get();
    }

    @Override
    public @Nullable Race getAwakeningEvolution(Player player) {
        return TensuraRaces.DIVINE_DWARF.get();
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.DIVINE_DWARF.get());
        return list;
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.ENLIGHTENED_DWARF.get());
        return list;
    }

    /**
     * Each half is capped at 50, so a surplus in one part cannot make up for a shortfall in the
     * other, and the sum never passes 100. With bossForSaint at 4 and 2 bosses killed, the boss
     * part is 25. With base EP at twice epToSaint, the EP part is capped at 50, giving 75 in
     * total.
     */
    @Override
    public double getEvolutionPercentage(Player player) {
        double ep = Math.min(TensuraPlayerCapability.getBaseEP(player) * 50 / TensuraConfig.INSTANCE.racesConfig.epToSaint.get(), 50);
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
        return 300000;
    }

    @Override
    public double getManaEvolutionReward() {
        return 300000;
    }

    /**
     * DivineDwarfRace does not override this, so it also returns true there.
     */
    @Override
    public boolean isSpiritual() {
        return true;
    }
}

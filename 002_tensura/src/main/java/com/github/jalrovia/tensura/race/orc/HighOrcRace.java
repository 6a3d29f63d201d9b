/*
 * High Orc is the second orc stage. It is reached from Orc and branches to Spirit Boar by default
 * or to Orc Lord. Its stats are fixed constants, and its progress is base EP over the configured
 * EP-to-high-orc threshold. The awakening route is left to OrcRace.
 */
package com.github.jalrovia.tensura.race.orc;

import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.config.TensuraConfig;
import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class HighOrcRace extends OrcRace {

    /**
     * The difficulty is fixed at EASY through OrcRace's difficulty constructor.
     */
    public HighOrcRace() {
        super(Difficulty.EASY);
    }

    @Override
    public double getBaseHealth() {
        return 32;
    }

    @Override
    public double getBaseAttackDamage() {
        return 2;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 4.1;
    }

    @Override
    public double getMovementSpeed() {
        return 0.1;
    }

    @Override
    public double getSprintSpeed() {
        return 0.11;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        // Aura is fixed at 2000 and magicules at 1000, since each pair has equal ends.
        return Pair.of(2000.0, 2000.0);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(1000.0, 1000.0);
    }

    @Override
    public double getAdditionalSpiritualHealth() {
        return 30;
    }

    @Override
    public double getSpiritualHealthMultiplier() {
        return 2.5;
    }

    @Override
    public @Nullable Race getDefaultEvolution(Player player) {
        return TensuraRaces.SPIRIT_BOAR.get();
    }

    @Override
    public @Nullable Race getHarvestFestivalEvolution(Player player) {
        // Returning null removes any harvest-festival route the parent may supply.
        return null;
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        // Spirit Boar matches the default evolution; Orc Lord is the other listed option.
        list.add(TensuraRaces.SPIRIT_BOAR.get());
        list.add(TensuraRaces.ORC_LORD.get());
        return list;
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.ORC.get());
        return list;
    }

    @Override
    public double getEvolutionPercentage(Player player) {
        // The result is uncapped: with a threshold of 2000, a base EP of 1000 gives 50 and 3000
        // gives 150.
        return TensuraPlayerCapability.getBaseEP(player) * 100 / TensuraConfig.INSTANCE.racesConfig.epToHighOrc.get();
    }

    @Override
    public List<Component> getRequirementsForRendering(Player player) {
        List<Component> list = new ArrayList<>();
        list.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
        return list;
    }

}

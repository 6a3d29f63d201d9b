/*
 * Defines the second dwarf stage, extending DwarfRace with raised stats, an EP-based progress
 * measure and aura and mana evolution rewards. Player size 1.25, movement speed 0.09, the
 * DWARF_SAINT awakening evolution and the earth spirit rules are all inherited from DwarfRace.
 */
package com.github.jalrovia.tensura.race.dwarf;

import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.config.TensuraConfig;
import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class EnlightenedDwarfRace extends DwarfRace {
    @Override
    public double getBaseHealth() {
        return 120;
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
    public double getKnockbackResistance() {
        return 0.75;
    }

    /**
     * Passes 0.5 to JumpPowerHelper.defaultPlayer; DwarfSaintRace passes 1 and DivineDwarfRace
     * passes 2, while DwarfRace uses the no-argument form.
     */
    @Override
    public double getJumpHeight() {
        return JumpPowerHelper.defaultPlayer(0.5);
    }

    @Override
    public double getSprintSpeed() {
        return 0.4;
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
    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(1.4e5, 1.4e5);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(6e4, 6e4);
    }

    @Override
    public @Nullable Race getDefaultEvolution(Player player) {
        return TensuraRaces.DWARF_SAINT.get();
    }

    /**
     * Returns null, so this stage has no harvest festival evolution, unlike DwarfRace.
     * DwarfSaintRace and DivineDwarfRace inherit this null.
     */
    @Override
    public @Nullable Race getHarvestFestivalEvolution(Player player) {
        return null;
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.DWARF_SAINT.get());
        return list;
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.DWARF.get());
        return list;
    }

    /**
     * Progress is base EP scaled against epToEnlightened with no cap, so EP equal to a quarter of
     * the setting gives 25, and anything above the setting gives more than 100.
     */
    @Override
    public double getEvolutionPercentage(Player player) {
        return TensuraPlayerCapability.getBaseEP(player) * 100 / TensuraConfig.INSTANCE.racesConfig.epToEnlightened.get();
    }

    @Override
    public List<Component> getRequirementsForRendering(Player player) {
        List<Component> list = new ArrayList<>();
        list.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
        return list;
    }

    /**
     * DwarfSaintRace replaces both rewards with 300000, and DivineDwarfRace inherits that value.
     */
    @Override
    public double getAuraEvolutionReward() {
        return 70000;
    }

    @Override
    public double getManaEvolutionReward() {
        return 30000;
    }
}

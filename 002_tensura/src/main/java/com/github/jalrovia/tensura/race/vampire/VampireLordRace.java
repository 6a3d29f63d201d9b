/*
 * Sets the stats and evolution data for the vampire-line stage that VampireRace offers only in its
 * list of next evolutions. It overrides VampireRace's numbers and sends both default and awakening
 * evolution to the divine vampire. Progress is base EP alone against the saint threshold, and only
 * the EP requirement is shown. The harvest festival route stays null from VampireRace, and player
 * size, movement speed and the majin flag come from GhoulRace. With no constructor it reaches
 * VampireRace's, so its difficulty is EASY.
 */
package com.github.jalrovia.tensura.race.vampire;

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

/**
 * Third stage of the vampire line on its other branch, reached by EP alone; its base aura and
 * magicule are rolled rather than fixed.
 */
public class VampireLordRace extends VampireRace {
    @Override
    public double getBaseHealth() {
        return 800.0;
    }

    @Override
    public double getBaseAttackDamage() {
        return 4.0;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 4.6;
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
        // Of the stages after GhoulRace, only this one has differing halves in these pairs,
        // 200,000 and 400,000.
        return Pair.of(200_000d, 400_000d);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(200_000d, 400_000d);
    }

    @Override
    public @Nullable Race getDefaultEvolution(Player player) {
        return TensuraRaces.DIVINE_VAMPIRE.get();
    }

    @Override
    public @Nullable Race getAwakeningEvolution(Player player) {
        // Awakening and default evolution both lead to the divine vampire.
        return TensuraRaces.DIVINE_VAMPIRE.get();
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.DIVINE_VAMPIRE.get());
        return list;
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        // Only VAMPIRE is listed, as VampireRace is the one shown stage whose next evolutions
        // include this race.
        list.add(TensuraRaces.VAMPIRE.get());
        return list;
    }

    /**
     * Base EP against the saint threshold alone, not capped at 100.
     */
    @Override
    public double getEvolutionPercentage(Player player) {
        // Unlike VampireOvercomerRace, boss kills play no part here. With an epToSaint of 200,000,
        // a base EP of 100,000 gives 50.
        return TensuraPlayerCapability.getBaseEP(player) * 100 / TensuraConfig.INSTANCE.racesConfig.epToSaint.get();
    }

    @Override
    public List<Component> getRequirementsForRendering(Player player) {
        List<Component> list = new ArrayList<>();
        list.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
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

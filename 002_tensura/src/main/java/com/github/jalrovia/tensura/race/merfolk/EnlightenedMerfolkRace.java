/*
 * Returns fixed stats and evolution links for the second class in the merfolk chain, between
 * MerfolkRace and MerfolkSaintRace. Its constructor fixes EASY difficulty, and subclasses that
 * declare no constructor inherit it. Size 2.0, knockback resistance 0.1, movement speed 0.1, the
 * guaranteed elemental and the water spirit chances stay as MerfolkRace sets them. The awakening
 * evolution also stays MerfolkRace's MERFOLK_SAINT, which is the same race as the default here.
 * Progress is base EP alone, measured against the epToEnlightened threshold.
 */
package com.github.jalrovia.tensura.race.merfolk;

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
 * Second merfolk stage, reached from a plain merfolk by EP.
 */
public class EnlightenedMerfolkRace extends MerfolkRace {
    /**
     * Passes EASY to the one-argument MerfolkRace constructor, the same difficulty that
     * MerfolkRace's own no-argument constructor picks.
     */
    public EnlightenedMerfolkRace() {
        super(Difficulty.EASY);
    }

    @Override
    public double getBaseHealth() {
        return 110.0;
    }

    @Override
    public double getBaseAttackDamage() {
        return 2.0;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 4.2;
    }

    @Override
    public double getJumpHeight() {
        return JumpPowerHelper.defaultPlayer(1.0);
    }

    @Override
    public double getSprintSpeed() {
        // Sprint speed rises from MerfolkRace's 0.13 to 0.5, while walking speed stays at the
        // inherited 0.1.
        return 0.5;
    }

    @Override
    public double getAdditionalSpiritualHealth() {
        return 30.0;
    }

    @Override
    public double getSpiritualHealthMultiplier() {
        return 2.5;
    }

    /**
     * Both ends are equal, so the base aura is fixed at 100,000, where MerfolkRace's range spans
     * 900 to 1,300.
     */
    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(100_000d, 100_000d);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(100_000d, 100_000d);
    }

    @Override
    public @Nullable Race getDefaultEvolution(Player player) {
        return TensuraRaces.MERFOLK_SAINT.get();
    }

    @Override
    public @Nullable Race getHarvestFestivalEvolution(Player player) {
        // No harvest festival route from this stage; the inherited one would point back here.
        return null;
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.MERFOLK_SAINT.get());
        return list;
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.MERFOLK.get());
        return list;
    }

    /**
     * Base EP against the enlightened threshold, not capped at 100.
     */
    @Override
    public double getEvolutionPercentage(Player player) {
        // Example: were epToEnlightened 50,000 and base EP 25,000, this returns 25,000 * 100 /
        // 50,000 = 50.
        return TensuraPlayerCapability.getBaseEP(player) * 100 / TensuraConfig.INSTANCE.racesConfig.epToEnlightened.get();
    }

    @Override
    public List<Component> getRequirementsForRendering(Player player) {
        List<Component> list = new ArrayList<>();
        list.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
        return list;
    }

    /**
     * The aura and mana rewards match at 50,000; MerfolkSaintRace raises both to 300,000.
     */
    @Override
    public double getAuraEvolutionReward() {
        return 50_000d;
    }

    @Override
    public double getManaEvolutionReward() {
        return 50_000d;
    }
}

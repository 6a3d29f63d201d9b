/*
 * Defines the first evolved human stage, reached from the base human race and leading only to the
 * human saint. It raises the base human stats, fixes both energy ranges to single values and
 * grants aura and mana rewards on evolving. Progress is base EP measured against a configured
 * threshold, and it renders only the EP requirement. The saint and divine races inherit from this
 * class, so its constructor and every member they do not override apply to them as well.
 */
package com.github.jalrovia.tensura.race.human;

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

public class EnlightenedHumanRace extends HumanRace {

    /**
     * Passes EASY instead of the HARD used by HumanRace's no-argument constructor. HumanSaintRace
     * and DivineHumanRace declare no constructor, so they reach this one and share this
     * difficulty.
     */
    public EnlightenedHumanRace() {
        super(Difficulty.EASY);
    }

    @Override
    public double getBaseHealth() {
        return 100.0F;
    }

    @Override
    public double getBaseAttackDamage() {
        return 2.0F;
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
        return 0.5;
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
        return Pair.of(140_000d, 140_000d);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(60_000d, 60_000d);
    }

    @Override
    public Race getDefaultEvolution(Player player) {
        // Awakening is not overridden here, so HumanRace's choice of the saint race still applies,
        // and both routes reach the same race.
        return TensuraRaces.HUMAN_SAINT.get();
    }

    @Nullable
    @Override
    public Race getHarvestFestivalEvolution(Player player) {
        // Null closes the harvest festival route from this stage on, because the saint and divine
        // races inherit this override.
        return null;
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.HUMAN_SAINT.get());
        return list;
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.HUMAN.get());
        return list;
    }

    @Override
    public double getEvolutionPercentage(Player player) {
        // Base EP divided by the enlightened threshold, times 100, with no cap. With a threshold
        // of 100,000, 25,000 EP gives 25.
        return TensuraPlayerCapability.getBaseEP(player) * 100 / TensuraConfig.INSTANCE.racesConfig.epToEnlightened.get();
    }

    @Override
    public List<Component> getRequirementsForRendering(Player player) {
        List<Component> requirements = new ArrayList<>();
        requirements.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
        return requirements;
    }

    @Override
    public double getAuraEvolutionReward() {
        // HumanSaintRace replaces both rewards with 300,000, which DivineHumanRace then inherits.
        return 70_000d;
    }

    @Override
    public double getManaEvolutionReward() {
        return 30_000d;
    }
}

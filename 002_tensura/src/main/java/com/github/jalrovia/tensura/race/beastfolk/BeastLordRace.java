/*
 * Defines the second stage of the beast line, which comes after BEASTFOLK and leads to
 * SPIRIT_BEAST. It overrides the combat and spirit numbers and replaces the evolution links. Size,
 * knockback resistance, walk speed, intrinsic skills and the awakening target (SPIRIT_BEAST) are
 * not overridden, so they come from BeastfolkRace. Each list method builds a new ArrayList on
 * every call, so callers may change the result freely.
 */
package com.github.jalrovia.tensura.race.beastfolk;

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

public class BeastLordRace extends BeastfolkRace {
    @Override
    public double getBaseHealth() {
        return 220;
    }

    @Override
    public double getBaseAttackDamage() {
        return 4;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 4.3;
    }

    @Override
    public double getJumpHeight() {
        return JumpPowerHelper.defaultPlayer(1);
    }

    @Override
    public double getSprintSpeed() {
        return 0.6;
    }

    /**
     * Both elements of the pair are equal, unlike the two different values BeastfolkRace returns.
     */
    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(100000D, 100000D);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(100000D, 100000D);
    }

    @Override
    public double getAdditionalSpiritualHealth() {
        return 30;
    }

    @Override
    public double getSpiritualHealthMultiplier() {
        return 2.5;
    }

    @Nullable
    @Override
    public Race getDefaultEvolution(Player player) {
        return TensuraRaces.SPIRIT_BEAST.get();
    }

    /**
     * Returns null where BeastfolkRace returned BEAST_LORD, so this stage has no harvest festival
     * target. SpiritBeastRace and DivineBeastRace inherit this null.
     */
    @Nullable
    @Override
    public Race getHarvestFestivalEvolution(Player player) {
        return null;
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.SPIRIT_BEAST.get());
        return list;
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.BEASTFOLK.get());
        return list;
    }

    @Override
    public double getEvolutionPercentage(Player player) {
        // The result is not clamped. With epToEnlightened set to 100000, a base EP of 50000 gives
        // 50 and a base EP of 150000 gives 150.
        return TensuraPlayerCapability.getBaseEP(player) * 100 / TensuraConfig.INSTANCE.racesConfig.epToEnlightened.get();
    }

    @Override
    public List<Component> getRequirementsForRendering(Player player) {
        List<Component> list = new ArrayList<>();
        list.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
        return list;
    }

    @Override
    public double getAuraEvolutionReward() {
        return 70000;
    }

    @Override
    public double getManaEvolutionReward() {
        return 30000;
    }
}

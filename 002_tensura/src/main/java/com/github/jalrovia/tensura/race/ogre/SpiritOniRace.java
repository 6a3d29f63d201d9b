/*
 * Spirit Oni follows Mystic Oni and inherits from it anything not overridden here. It has higher
 * fixed stats, counts as spiritual and has a single route onward, to Divine Oni. Evolution
 * progress is the player's base EP as a percentage of the configured EP-to-saint threshold.
 */
package com.github.jalrovia.tensura.race.ogre;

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

public class SpiritOniRace extends MysticOniRace{

    @Override
    public double getBaseHealth() {
        return 1500;
    }

    @Override
    public double getBaseAttackDamage() {
        return 4.8;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 7;
    }

    @Override
    public double getJumpHeight() {
        return JumpPowerHelper.defaultPlayer(2d);
    }

    @Override
    public double getSprintSpeed() {
        return 1;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        // Both ends of each pair hold the same value, so aura and magicules have no spread for
        // this race.
        return Pair.of(400000.0, 400000.0);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(400000.0, 400000.0);
    }

    @Override
    public double getAdditionalSpiritualHealth() {
        return 50;
    }

    @Override
    public @Nullable Race getDefaultEvolution(Player player) {
        // The default and awakening routes both lead to Divine Oni, which is also the only entry
        // in the next-evolution list.
        return TensuraRaces.DIVINE_ONI.get();
    }

    @Override
    public @Nullable Race getAwakeningEvolution(Player player) {
        return TensuraRaces.DIVINE_ONI.get();
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.DIVINE_ONI.get());
        return list;
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.MYSTIC_ONI.get());
        return list;
    }

    @Override
    public double getEvolutionPercentage(Player player) {
        // The result is not clamped: with a threshold of 400000, a base EP of 200000 gives 50 and
        // 600000 gives 150.
        return TensuraPlayerCapability.getBaseEP(player) * 100 / TensuraConfig.INSTANCE.racesConfig.epToSaint.get();
    }

    @Override
    public List<Component> getRequirementsForRendering(Player player) {
        List<Component> list = new ArrayList<>();
        // Only the translation key is passed, with no argument, so the line itself does not carry
        // the threshold value.
        list.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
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

    @Override
    public boolean isSpiritual() {
        return true;
    }
}

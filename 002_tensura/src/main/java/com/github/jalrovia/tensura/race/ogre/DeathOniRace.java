/*
 * Defines the stage that follows Wicked Oni. It overrides the inherited stat getters with larger
 * fixed values and sets up two onward paths: Divine Oni as the default evolution and Divine
 * Fighter as the awakening one. Evolution progress is the player's base EP as a percentage of the
 * configured saint threshold. The evolution menu shows a single EP requirement line.
 */
package com.github.jalrovia.tensura.race.ogre;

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

public class DeathOniRace extends WickedOniRace{
    @Override
    public double getBaseHealth() {
        return 1000D;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 4.7;
    }

    @Override
    public double getSprintSpeed() {
        return 1.0;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        // Both elements of the pair are equal, here and in the magicule range below.
        return Pair.of(100000.0, 100000.0);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(100000.0, 100000.0);
    }

    @Override
    public double getAdditionalSpiritualHealth() {
        return 50D;
    }

    @Nullable
    @Override
    public Race getDefaultEvolution(Player player) {
        return TensuraRaces.DIVINE_ONI.get();
    }

    @Nullable
    @Override
    public Race getAwakeningEvolution(Player player) {
        return TensuraRaces.DIVINE_FIGHTER.get();
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        // A new list is built on every call, so a caller may add to it without affecting other
        // callers. Both entries match the default and awakening evolutions above.
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.DIVINE_FIGHTER.get());
        list.add(TensuraRaces.DIVINE_ONI.get());
        return list;
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.WICKED_ONI.get());
        return list;
    }

    @Override
    public double getEvolutionPercentage(Player player) {
        // Scales base EP against the epToSaint setting. For example, an EP equal to half that
        // setting yields 50. Nothing clamps the result, so an EP above the setting yields more
        // than 100.
        return TensuraPlayerCapability.getBaseEP(player)*100/TensuraConfig.INSTANCE.racesConfig.epToSaint.get();
    }

    @Override
    public List<Component> getRequirementsForRendering(Player player) {
        List<Component> list = new ArrayList<>();
        list.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
        return list;
    }

    @Override
    public double getAuraEvolutionReward() {
        return 300000.0;
    }

    @Override
    public double getManaEvolutionReward() {
        return 300000.0;
    }
}

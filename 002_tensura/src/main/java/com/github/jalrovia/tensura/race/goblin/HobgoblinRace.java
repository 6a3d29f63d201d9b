/*
 * Gives the hobgoblin its stats and evolution links, overriding only the numbers that change from
 * the goblin. Jump height, knockback resistance, walking speed and the awakening route to the
 * hobgoblin saint are inherited. Unlike the EP-based stages, its progress depends on one
 * condition: whether the EP capability holds a name for the player. The render list shows the
 * matching name requirement. Default and harvest festival evolution both lead to the enlightened
 * hobgoblin, which is also the single next race, while the previous list points back to the
 * goblin.
 */
package com.github.jalrovia.tensura.race.goblin;

import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

/**
 * Second goblin stage, which a goblin becomes once it is named: grown to human size.
 */
public class HobgoblinRace extends GoblinRace {
    public HobgoblinRace() {
        // Passes EASY explicitly, the same as the goblin's no-argument constructor, and the later
        // goblin stages, having no constructors, reach this call.
        super(Difficulty.EASY);
    }

    @Override
    public double getBaseHealth() {
        return 30.0;
    }

    @Override
    public float getPlayerSize() {
        return 2.0F;
    }

    @Override
    public double getBaseAttackDamage() {
        return 1.5;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 4.1;
    }

    @Override
    public double getSprintSpeed() {
        return 0.15;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(3000.0, 3000.0);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(2000.0, 2000.0);
    }

    @Override
    public double getAdditionalSpiritualHealth() {
        return 20.0;
    }

    @Override
    public double getSpiritualHealthMultiplier() {
        return 2.5;
    }

    @Override
    public @Nullable Race getDefaultEvolution(Player player) {
        return TensuraRaces.ENLIGHTENED_HOBGOBLIN.get();
    }

    @Override
    public @Nullable Race getHarvestFestivalEvolution(Player player) {
        return TensuraRaces.ENLIGHTENED_HOBGOBLIN.get();
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.ENLIGHTENED_HOBGOBLIN.get());
        return list;
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.GOBLIN.get());
        return list;
    }

    /**
     * All or nothing: 100 once the player has been given a name.
     */
    @Override
    public double getEvolutionPercentage(Player player) {
        // Any non-null name gives 100 at once; there is no partial value in between.
        return TensuraEPCapability.getName(player) != null ? 100 : 0;
    }

    @Override
    public List<Component> getRequirementsForRendering(Player player) {
        List<Component> list = new ArrayList<>();
        list.add(Component.m_237115_("tensura.evolution_menu.name_requirement"));
        return list;
    }

    @Override
    public double getAuraEvolutionReward() {
        // Half of each base value: 1500 of 3000 aura and 1000 of 2000 magicule.
        return 1500.0;
    }

    @Override
    public double getManaEvolutionReward() {
        return 1000.0;
    }
}

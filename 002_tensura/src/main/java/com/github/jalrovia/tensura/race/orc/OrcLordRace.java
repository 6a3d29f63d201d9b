/*
 * Returns fixed stats and evolution links for a stage after HIGH_ORC. Its only way forward, as the
 * default evolution and in getNextEvolutions, is ORC_DISASTER. Members it does not override, such
 * as player size, movement speed and the spiritual health multiplier, come from HighOrcRace or a
 * class above it. Progress is base EP alone, measured against epToEnlightened, the same threshold
 * EnlightenedMerfolkRace uses.
 */
package com.github.jalrovia.tensura.race.orc;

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
 * The high orc's other branch, leading to the orc disaster. Awakening still leads to the spirit
 * boar, from OrcRace, and the harvest festival stays blocked, from HighOrcRace.
 */
public class OrcLordRace extends HighOrcRace {
    @Override
    public double getBaseHealth() {
        return 100.0;
    }

    @Override
    public double getBaseAttackDamage() {
        return 2.5;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 4.2;
    }

    @Override
    public double getKnockbackResistance() {
        return 0.4;
    }

    @Override
    public double getJumpHeight() {
        return JumpPowerHelper.defaultPlayer(1.0);
    }

    @Override
    public double getSprintSpeed() {
        return 0.3;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(20_000d, 20_000d);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(20_000d, 20_000d);
    }

    /**
     * Only the additional spiritual health is set; the multiplier and isSpiritual are not
     * overridden here.
     */
    @Override
    public double getAdditionalSpiritualHealth() {
        return 35.0;
    }

    @Override
    public @Nullable Race getDefaultEvolution(Player player) {
        return TensuraRaces.ORC_DISASTER.get();
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.ORC_DISASTER.get());
        return list;
    }

    /**
     * Returns a new list on each call, holding the single entry HIGH_ORC.
     */
    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.HIGH_ORC.get());
        return list;
    }

    /**
     * Base EP against the enlightened threshold, not capped at 100.
     */
    @Override
    public double getEvolutionPercentage(Player player) {
        // Example: were epToEnlightened 50,000 and base EP 75,000, this returns 150.
        return TensuraPlayerCapability.getBaseEP(player) * 100 / TensuraConfig.INSTANCE.racesConfig.epToEnlightened.get();
    }

    @Override
    public List<Component> getRequirementsForRendering(Player player) {
        List<Component> list = new ArrayList<>();
        list.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
        return list;
    }

    /**
     * The aura and mana rewards are both 10,000, a thirtieth of SpiritBoarRace's 300,000.
     */
    @Override
    public double getAuraEvolutionReward() {
        return 10_000d;
    }

    @Override
    public double getManaEvolutionReward() {
        return 10_000d;
    }
}

/*
 * Defines the stage after Kijin or Enlightened Ogre, inheriting Enlightened Ogre's constructor
 * difficulty and intrinsic skills while raising its stats. Its only onward path is Spirit Oni, and
 * it switches off the inherited harvest festival evolution. Progress is counted from a player
 * statistic tied to the elemental essence item, read on whichever side the player object belongs
 * to. The menu line names that item.
 */
package com.github.jalrovia.tensura.race.ogre;

import com.github.jalrovia.tensura.config.TensuraConfig;
import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.items.TensuraMobDropItems;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

import org.jetbrains.annotations.Nullable;

public class MysticOniRace extends EnlightenedOgreRace {
    @Override
    public double getBaseHealth() {
        return 150.0D;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 4.6D;
    }

    @Override
    public double getKnockbackResistance() {
        return 0.4;
    }

    @Override
    public double getJumpHeight() {
        return JumpPowerHelper.defaultPlayer(1);
    }

    @Override
    public double getSprintSpeed() {
        return 0.5D;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        // Unlike the other stages shown, the two elements of the pair differ, here and in the
        // magicule range below.
        return Pair.of(40000D, 100000D);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(40000D, 100000D);
    }

    public double getAdditionalSpiritualHealth(){
        return 40;
    }

    @Override
    public double getSpiritualHealthMultiplier() {
        return 3;
    }

    @Override
    @Nullable
    public Race getDefaultEvolution(Player player) {
        return TensuraRaces.SPIRIT_ONI.get();
    }

    @Override
    public @Nullable Race getHarvestFestivalEvolution(Player player) {
        return null;
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.SPIRIT_ONI.get());
        return list;
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.KIJIN.get());
        list.add(TensuraRaces.ENLIGHTENED_OGRE.get());
        return list;
    }

    @Override
    public double getAuraEvolutionReward() {
        return 40000D;
    }

    @Override
    public double getManaEvolutionReward() {
        return 40000D;
    }

    @Override
    public double getEvolutionPercentage(Player player) {
        double essence = 0;
        // Reads the stat from the LocalPlayer's statistics when the first condition holds and the
        // player is a LocalPlayer, and otherwise from the ServerPlayer's. Any other Player keeps
        // essence at 0, giving 0 percent.
        if(player.f_19853_.f_46443_ && player instanceof LocalPlayer localPlayer)
            essence = localPlayer.m_108630_().m_13015_(Stats.f_12982_.m_12902_(TensuraMobDropItems.ELEMENTAL_ESSENCE.get()));
        else if (player instanceof ServerPlayer serverPlayer)
            essence = serverPlayer.m_8951_().m_13015_(Stats.f_12982_.m_12902_(TensuraMobDropItems.ELEMENTAL_ESSENCE.get()));
        // For example, 5 essences against a setting of 20 gives 25. The value is not clamped.
        // Since essence is a double, a setting of 0 gives infinity, or NaN when essence is also 0.
        return (essence*100/TensuraConfig.INSTANCE.racesConfig.essenceForMystic.get());
    }

    @Override
    public List<Component> getRequirementsForRendering(Player player) {
        List<Component> list = new ArrayList<>();
        list.add(Component.m_237110_("tensura.evolution_menu.consume_requirement", TensuraMobDropItems.ELEMENTAL_ESSENCE.get().m_7968_().m_41611_()));
        return list;
    }
}

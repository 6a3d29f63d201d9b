/*
 * Defines the daemon stage between ARCH_DAEMON and DEVIL_LORD, with fixed stats, a respawn
 * dimension and a single evolution link to DEVIL_LORD. Unlike the beast races, its evolution
 * percentage reads no EP or config value. It uses three yes/no checks on the player instead, and
 * the rendered requirement lines follow the same three checks in order. The constructor that takes
 * a difficulty lets DevilLordRace pass its own difficulty up to ArchDaemonRace.
 */
package com.github.jalrovia.tensura.race.daemon;

import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class DaemonLordRace extends ArchDaemonRace {
    public DaemonLordRace() {
        super(Race.Difficulty.EASY);
    }

    /**
     * Used by DevilLordRace; the no-argument form passes EASY.
     */
    public DaemonLordRace(Race.Difficulty difficulty){
        super(difficulty);
    }

    @Override
    public double getBaseHealth() {
        return 800;
    }

    @Override
    public double getBaseAttackDamage() {
        return 4;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 4.5;
    }

    @Override
    public double getKnockbackResistance() {
        return 0.8;
    }

    @Override
    public double getJumpHeight() {
        return JumpPowerHelper.defaultPlayer(2);
    }

    @Override
    public double getSprintSpeed() {
        return 1;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(100000D, 300000D);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(200000D, 500000D);
    }

    /**
     * There is no harvest festival or awakening override here, so those targets come from
     * ArchDaemonRace or above.
     */
    @Nullable
    @Override
    public Race getDefaultEvolution(Player player) {
        return TensuraRaces.DEVIL_LORD.get();
    }

    @Override
    public double getAdditionalSpiritualHealth() {
        return 50;
    }

    /**
     * Returns the fixed key Level.f_46428_ for every player, and DevilLordRace inherits it.
     */
    @Override
    public ResourceKey<Level> getRespawnDimension() {
        return Level.f_46428_;
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.DEVIL_LORD.get());
        return list;
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.ARCH_DAEMON.get());
        return list;
    }

    /**
     * Three independent checks each add 50: having a name, not being in spiritual form, and being
     * either a True Demon Lord or a True Hero. The sum is scaled so that meeting all three checks
     * gives 100.
     */
    @Override
    public double getEvolutionPercentage(Player player) {
        double percentage = 0;
        if (TensuraEPCapability.getName(player) != null) percentage += 50;
        if (!TensuraPlayerCapability.isSpiritualForm(player)) percentage += 50;
        if (TensuraPlayerCapability.isTrueDemonLord(player) || TensuraPlayerCapability.isTrueHero(player)) percentage += 50;
        // The result can only be 0, 33.3, 66.7 or 100. A named player in physical form who is in
        // neither awakened state gets 100 * 2 / 3 = 66.7. Being both a True Demon Lord and a True
        // Hero still counts only once.
        return percentage * 2 / 3;
    }

    @Override
    public List<Component> getRequirementsForRendering(Player player) {
        List<Component> list = new ArrayList<>();
        list.add(Component.m_237115_("tensura.evolution_menu.name_requirement"));
        list.add(Component.m_237115_("tensura.evolution_menu.physical_body_requirement"));
        // The third line fills the awaken requirement key with the two awakened-state names as
        // arguments, coloured dark purple and gold.
        list.add(Component.m_237110_("tensura.evolution_menu.awaken_requirement",
                new Object[]{Component.m_237115_("tensura.attribute.true_demon_lord.name").m_130940_(ChatFormatting.DARK_PURPLE),
                        Component.m_237115_("tensura.attribute.true_hero.name").m_130940_(ChatFormatting.GOLD)}));
        return list;
    }
}

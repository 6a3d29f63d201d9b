/*
 * Defines the top daemon stage, reached only from DAEMON_LORD, with the largest daemon stats and
 * the divine flag. It reuses the three requirement checks and lines of DaemonLordRace but weights
 * them differently. Its intrinsic skills are built by adding one skill to the list returned by the
 * superclass chain.
 */
package com.github.jalrovia.tensura.race.daemon;

import com.github.jalrovia.tensura.ability.TensuraSkill;
import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.registry.skill.IntrinsicSkills;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

/**
 * Final daemon stage, with no next evolutions and no default or awakening evolution. It still
 * passes EASY to the DaemonLordRace constructor and inherits that class's respawn dimension and 50
 * extra spiritual health.
 */
public class DevilLordRace extends DaemonLordRace {
    public DevilLordRace() {
        super(Difficulty.EASY);
    }

    @Override
    public double getBaseHealth() {
        return 6666;
    }

    @Override
    public double getBaseAttackDamage() {
        return 5;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 5;
    }

    @Override
    public double getKnockbackResistance() {
        return 1;
    }

    @Override
    public double getJumpHeight() {
        return JumpPowerHelper.defaultPlayer(3);
    }

    @Override
    public double getSprintSpeed() {
        return 1.4;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(1000000D, 1000000D);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(1000000D, 1000000D);
    }

    /**
     * This override is needed because DaemonLordRace would otherwise return DEVIL_LORD, making
     * this race its own default evolution.
     */
    @Nullable
    @Override
    public Race getDefaultEvolution(Player player) {
        return null;
    }

    @Nullable
    @Override
    public Race getAwakeningEvolution(Player player) {
        return null;
    }

    /**
     * Replaces whatever multiplier the superclass chain supplies; DaemonLordRace does not set one
     * itself.
     */
    @Override
    public double getSpiritualHealthMultiplier() {
        return 6;
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        return new ArrayList<>();
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.DAEMON_LORD.get());
        return list;
    }

    /**
     * Uses the same checks as DaemonLordRace but weights them 25, 25 and 50 with no scaling, so
     * the total already runs from 0 to 100. A named player in physical form who is not awakened
     * gets 50 here, where DaemonLordRace gives 66.7. The awakening check alone weighs as much as
     * the other two together.
     */
    @Override
    public double getEvolutionPercentage(Player player) {
        double percentage = 0;
        if (TensuraEPCapability.getName(player) != null) percentage += 25;
        if (!TensuraPlayerCapability.isSpiritualForm(player)) percentage += 25;
        if (TensuraPlayerCapability.isTrueDemonLord(player) || TensuraPlayerCapability.isTrueHero(player)) percentage += 50;
        return percentage;
    }

    /**
     * Same lines as DaemonLordRace, so the three rows match the three checks above.
     */
    @Override
    public List<Component> getRequirementsForRendering(Player player) {
        List<Component> list = new ArrayList<>();
        list.add(Component.m_237115_("tensura.evolution_menu.name_requirement"));
        list.add(Component.m_237115_("tensura.evolution_menu.physical_body_requirement"));
        list.add(Component.m_237110_("tensura.evolution_menu.awaken_requirement",
                new Object[]{Component.m_237115_("tensura.attribute.true_demon_lord.name").m_130940_(ChatFormatting.DARK_PURPLE),
                        Component.m_237115_("tensura.attribute.true_hero.name").m_130940_(ChatFormatting.GOLD)}));
        return list;
    }

    @Override
    public boolean isDivine() {
        return true;
    }

    /**
     * DaemonLordRace does not override this method, so super returns the list from further up the
     * chain. That list must accept add, or the call throws.
     */
    @Override
    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        List<TensuraSkill> list = super.getIntrinsicSkills(player);
        list.add(IntrinsicSkills.DIVINE_KI_RELEASE.get());
        return list;
    }
}

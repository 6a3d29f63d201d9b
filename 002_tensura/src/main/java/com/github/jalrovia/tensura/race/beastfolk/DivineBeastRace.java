/*
 * Defines the last beast stage, reached from SPIRIT_BEAST, with no onward evolution. Its default
 * and awakening targets return null, its next-evolution list is empty, and its harvest festival
 * target stays the null inherited from BeastLordRace. It marks itself divine and adds one
 * intrinsic skill on top of the two inherited from BeastfolkRace. The extra spiritual health of 50
 * and the spiritual flag come from SpiritBeastRace.
 */
package com.github.jalrovia.tensura.race.beastfolk;

import com.github.jalrovia.tensura.ability.TensuraSkill;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.config.TensuraConfig;
import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.registry.skill.IntrinsicSkills;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class DivineBeastRace extends SpiritBeastRace {
    @Override
    public double getBaseHealth() {
        return 8000;
    }

    @Override
    public double getBaseAttackDamage() {
        return 8;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 5.1;
    }

    @Override
    public double getJumpHeight() {
        return JumpPowerHelper.defaultPlayer(3);
    }

    @Override
    public double getSprintSpeed() {
        return 1.3;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(1000000D, 1000000D);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(1000000D, 1000000D);
    }

    @Override
    public double getSpiritualHealthMultiplier() {
        return 6;
    }

    @Override
    public double getEvolutionPercentage(Player player) {
        // A linear scale against epToDivine with no cap. A base EP equal to the configured value
        // gives 100, and half of that value gives 50.
        return TensuraPlayerCapability.getBaseEP(player) * 100 / TensuraConfig.INSTANCE.racesConfig.epToDivine.get();
    }

    @Override
    public List<Component> getRequirementsForRendering(Player player) {
        List<Component> list = new ArrayList<>();
        list.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
        return list;
    }

    @Override
    public Race getDefaultEvolution(Player player) {
        return null;
    }

    @Override
    public Race getAwakeningEvolution(Player player) {
        return null;
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        return new ArrayList<>();
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.SPIRIT_BEAST.get());
        return list;
    }

    @Override
    public boolean isDivine() {
        return true;
    }

    /**
     * Neither SpiritBeastRace nor BeastLordRace overrides this method, so super reaches the new
     * list built by BeastfolkRace. Adding to it gives three skills and leaves other races' lists
     * untouched.
     */
    @Override
    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        List<TensuraSkill> list = super.getIntrinsicSkills(player);
        list.add(IntrinsicSkills.DIVINE_KI_RELEASE.get());
        return list;
    }
}

/*
 * Defines the last step of the dwarf line, extending DwarfSaintRace and overriding stats, an empty
 * evolution list, an EP-only progress measure and one extra intrinsic skill. Values it does not
 * override come from DwarfSaintRace, such as knockback resistance 1, additional spiritual health
 * 50 and the 300000 aura and mana rewards. The HARD difficulty comes from the DwarfRace
 * constructor.
 */
package com.github.jalrovia.tensura.race.dwarf;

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

public class DivineDwarfRace extends DwarfSaintRace{
    @Override
    public double getBaseHealth() {
        return 6000;
    }

    @Override
    public double getBaseAttackDamage() {
        return 4.9;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 12;
    }

    @Override
    public double getJumpHeight() {
        return JumpPowerHelper.defaultPlayer(2);
    }

    @Override
    public double getSprintSpeed() {
        return 1.2;
    }

    @Override
    public double getSpiritualHealthMultiplier() {
        return 6;
    }

    /**
     * Both evolution getters return null and getNextEvolutions returns an empty list, so nothing
     * follows this race.
     */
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
        list.add(TensuraRaces.DWARF_SAINT.get());
        return list;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(1e6, 1e6);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(1e6, 1e6);
    }

    /**
     * Progress scales base EP linearly against epToDivine with no upper cap: EP equal to half the
     * setting gives 50, and EP of twice the setting gives 200.
     */
    @Override
    public double getEvolutionPercentage(Player player) {
        return TensuraPlayerCapability.getBaseEP(player) * 100 / TensuraConfig.INSTANCE.racesConfig.epToDivine.get();
    }

    @Override
    public List<Component> getRequirementsForRendering(Player player) {
        List<Component> list = new ArrayList<>();
        list.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
        return list;
    }

    @Override
    public boolean isDivine() {
        return true;
    }

    @Override
    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        // Starts from the list built by the inherited chain and appends DIVINE_KI_RELEASE as the
        // last entry.
        List<TensuraSkill> list = super.getIntrinsicSkills(player);
        list.add(IntrinsicSkills.DIVINE_KI_RELEASE.get());
        return list;
    }
}

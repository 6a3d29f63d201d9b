/*
 * Defines a final stage reached from Death Oni. It raises the inherited stats and reports itself
 * as divine. It ends the chain by returning no next evolutions and null for both the default and
 * awakening evolutions. Progress is base EP measured against the configured divine threshold. Its
 * intrinsic skills are the inherited ones plus two divine skills.
 */
package com.github.jalrovia.tensura.race.ogre;

import com.github.jalrovia.tensura.ability.TensuraSkill;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.config.TensuraConfig;
import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.registry.skill.IntrinsicSkills;
import com.github.jalrovia.tensura.registry.skill.UniqueSkills;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class DivineFighterRace extends DeathOniRace {
    @Override
    public double getBaseHealth() {
        return 5000D;
    }

    @Override
    public double getBaseAttackDamage() {
        return 12;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 5D;
    }

    @Override
    public double getKnockbackResistance() {
        return 0.6;
    }

    @Override
    public double getJumpHeight() {
        return JumpPowerHelper.defaultPlayer(3);
    }

    @Override
    public double getSprintSpeed() {
        return 1.2;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(1000000.0, 1000000.0);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(1000000.0, 1000000.0);
    }

    /**
     * This override is needed because the inherited Death Oni list names this race itself as a
     * next evolution. The empty list marks the end of the chain.
     */
    @Override
    public List<Race> getNextEvolutions(Player player) {
        return new ArrayList<>();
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
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.DEATH_ONI.get());
        return list;
    }

    @Override
    public double getEvolutionPercentage(Player player) {
        // Uses epToDivine rather than the saint threshold that Death Oni uses, so the same EP can
        // show a different percentage here.
        return TensuraPlayerCapability.getBaseEP(player)*100/TensuraConfig.INSTANCE.racesConfig.epToDivine.get();
    }

    @Override
    public List<Component> getRequirementsForRendering(Player player) {
        List<Component> list = new ArrayList<>();
        list.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
        return list;
    }

    public boolean isDivine(){
        return true;
    }

    @Override
    public double getSpiritualHealthMultiplier() {
        return 6.0;
    }

    @Override
    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        // Appends to the list the parent returns, so that list must be mutable. The result holds
        // every inherited intrinsic skill plus the two added here.
        List<TensuraSkill> list = super.getIntrinsicSkills(player);
        list.add(IntrinsicSkills.DIVINE_KI_RELEASE.get());
        list.add(UniqueSkills.DIVINE_BERSERKER.get());
        return list;
    }
}

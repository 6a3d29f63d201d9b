/*
 * Divine Boar ends the orc line. It is reached from Spirit Boar or Orc Disaster and offers no
 * further evolution: the default and awakening routes return null and the next-evolution list is
 * empty. It keeps Spirit Boar's intrinsic skills, adds divine ki release and is flagged divine.
 * Progress is base EP as a percentage of the configured EP-to-divine threshold.
 */
package com.github.jalrovia.tensura.race.orc;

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

public class DivineBoarRace extends SpiritBoarRace {

    @Override
    public double getBaseHealth() {
        return 6000;
    }

    @Override
    public double getBaseAttackDamage() {
        return 5;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 4.9;
    }

    @Override
    public double getJumpHeight() {
        return JumpPowerHelper.defaultPlayer(2d);
    }

    @Override
    public double getSprintSpeed() {
        return 1.2;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        // Both pairs use 1000000 at each end, so the range has no width.
        return Pair.of(1000000.0, 1000000.0);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(1000000.0, 1000000.0);
    }

    @Override
    public double getSpiritualHealthMultiplier() {
        return 6;
    }

    @Override
    public double getEvolutionPercentage(Player player) {
        // The ratio is uncapped: with a threshold of 1000000, a base EP of 250000 reads 25.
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
        // Returns a fresh empty list, so callers that iterate it find no targets.
        return new ArrayList<>();
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.SPIRIT_BOAR.get());
        list.add(TensuraRaces.ORC_DISASTER.get());
        return list;
    }

    @Override
    public boolean isDivine() {
        return true;
    }

    @Override
    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        // This appends to the list from SpiritBoarRace, so that list must accept additions. The
        // result is the parent's skills followed by divine ki release.
        List<TensuraSkill> list = super.getIntrinsicSkills(player);
        list.add(IntrinsicSkills.DIVINE_KI_RELEASE.get());
        return list;
    }
}

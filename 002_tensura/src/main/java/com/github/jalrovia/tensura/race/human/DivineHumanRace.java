/*
 * Defines the last human stage. It extends the saint race and raises its health, attack, jump,
 * sprint, spiritual health multiplier and both energy ranges. It ends the evolution chain: there
 * is no default or awakening successor, and the list of next races is empty. Members it leaves
 * alone come down from HumanSaintRace and EnlightenedHumanRace: the EASY difficulty, the spiritual
 * flag, the added spiritual health of 50 and the 300,000 evolution rewards. Evolution progress is
 * a single ratio of base EP to a configured divine threshold.
 */
package com.github.jalrovia.tensura.race.human;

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

public class DivineHumanRace extends HumanSaintRace {
    @Override
    public double getBaseHealth() {
        return 5000;
    }

    @Override
    public double getBaseAttackDamage() {
        return 4.0;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 5.0;
    }

    @Override
    public double getJumpHeight() {
        return JumpPowerHelper.defaultPlayer(3.0);
    }

    @Override
    public double getSprintSpeed() {
        return 1.2;
    }

    @Override
    public double getSpiritualHealthMultiplier() {
        return 6;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        // Both ends of the pair are equal, so this race gets a fixed one million rather than a
        // spread.
        return Pair.of(1_000_000d, 1_000_000d);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(1_000_000d, 1_000_000d);
    }

    @Override
    public Race getDefaultEvolution(Player player) {
        // Null here, together with the empty list from getNextEvolutions, marks this as the final
        // human stage.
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
        list.add(TensuraRaces.HUMAN_SAINT.get());
        return list;
    }

    @Override
    public double getEvolutionPercentage(Player player) {
        // Base EP is scaled against the configured divine threshold with no cap. With a threshold
        // of 1,000,000, 500,000 EP gives 50 and 1,500,000 EP gives 150.
        return TensuraPlayerCapability.getBaseEP(player) * 100 / TensuraConfig.INSTANCE.racesConfig.epToDivine.get();
    }

    @Override
    public List<Component> getRequirementsForRendering(Player player) {
        List<Component> requirements = new ArrayList<>();
        requirements.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
        return requirements;
    }

    @Override
    public boolean isDivine() {
        return true;
    }

    @Override
    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        // Starts from the list the saint chain builds and appends one more skill, so this race
        // keeps what its parent grants and adds the divine one.
        List<TensuraSkill> list = super.getIntrinsicSkills(player);
        list.add(IntrinsicSkills.DIVINE_KI_RELEASE.get());
        return list;
    }
}

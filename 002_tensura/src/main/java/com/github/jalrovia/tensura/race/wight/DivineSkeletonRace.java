/*
 * Closes the wight line: it overrides the spirit skeleton's stats, returns no further evolution
 * and lists the spirit skeleton as its only source. Progress is base EP against the divine
 * threshold, and the race reports itself divine and adds one intrinsic skill to the parent's list.
 * From SpiritSkeletonRace it keeps a knockback resistance of 0.5, extra spiritual health of 50,
 * the 300,000 aura and mana rewards and the spiritual flag. The null harvest festival route comes
 * from WightKingRace. With no constructor of its own it reaches WightKingRace's, so its difficulty
 * is EASY.
 */
package com.github.jalrovia.tensura.race.wight;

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

import org.jetbrains.annotations.Nullable;

/**
 * Final stage of the wight line, keeping every spirit skeleton behaviour it does not override.
 */
public class DivineSkeletonRace extends SpiritSkeletonRace {
    @Override
    public double getBaseHealth() {
        return 5500.0;
    }

    @Override
    public double getBaseAttackDamage() {
        return 4.5;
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
        return 6.0;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(1_000_000d, 1_000_000d);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(1_000_000d, 1_000_000d);
    }

    @Override
    public @Nullable Race getDefaultEvolution(Player player) {
        // The inherited evolutions would name this same race.
        return null;
    }

    @Override
    public @Nullable Race getAwakeningEvolution(Player player) {
        // With the null default above and the inherited null harvest festival route, every
        // evolution getter here gives null.
        return null;
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        // An empty list makes this the end of the chain.
        return new ArrayList<>();
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.SPIRIT_SKELETON.get());
        return list;
    }

    /**
     * Base EP against the divine threshold, not capped at 100.
     */
    @Override
    public double getEvolutionPercentage(Player player) {
        // Worked: with an epToDivine of 1,000,000, a base EP of 500,000 gives 50.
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

    /**
     * Appends to the inherited list, which is built anew on each call.
     */
    @Override
    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        List<TensuraSkill> list = super.getIntrinsicSkills(player);
        // The skill goes last, and list.add needs the parent's list to be mutable.
        list.add(IntrinsicSkills.DIVINE_KI_RELEASE.get());
        return list;
    }
}

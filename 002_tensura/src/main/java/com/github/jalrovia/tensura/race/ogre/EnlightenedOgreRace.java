/*
 * Defines an ogre stage at easy difficulty whose default and harvest festival evolutions both lead
 * to Mystic Oni, with Wicked Oni offered as a second branch. Progress is base EP as a percentage
 * of the configured enlightened threshold, and the evolution menu shows one EP requirement line.
 * Its intrinsic skills extend the ogre set with two more. Mystic Oni inherits both these skills
 * and the constructor's difficulty.
 */
package com.github.jalrovia.tensura.race.ogre;

import com.github.jalrovia.tensura.ability.TensuraSkill;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.config.TensuraConfig;
import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.registry.skill.CommonSkills;
import com.github.jalrovia.tensura.registry.skill.ExtraSkills;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class EnlightenedOgreRace extends OgreRace {

    public EnlightenedOgreRace() {
        // Passes the difficulty to OgreRace. Subclasses with no constructor of their own, such as
        // Mystic Oni, get the same value through the implicit call to this one.
        super(Difficulty.EASY);
    }

    public double getBaseHealth() {
        return 120.0D;
    }

    public double getBaseAttackDamage() {
        return 5.0D;
    }

    public double getBaseAttackSpeed() {
        return 4.3D;
    }

    public double getSprintSpeed() {
        return 0.2D;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(100000D, 100000D);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(100000D, 100000D);
    }

    public double getAdditionalSpiritualHealth(){
        return 30;
    }

    @Override
    public double getSpiritualHealthMultiplier() {
        return 2.5;
    }

    @Override
    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        // Appends to the inherited list, which must be mutable. Subclasses that do not override
        // this method return these two skills as well.
        List<TensuraSkill> list = super.getIntrinsicSkills(player);
        list.add(ExtraSkills.STEEL_STRENGTH.get());
        list.add(CommonSkills.SELF_REGENERATION.get());
        return list;
    }

    @Override
    @Nullable
    public Race getDefaultEvolution(Player player) {
        return TensuraRaces.MYSTIC_ONI.get();
    }

    @Override
    public @Nullable Race getHarvestFestivalEvolution(Player player) {
        return TensuraRaces.MYSTIC_ONI.get();
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.MYSTIC_ONI.get());
        list.add(TensuraRaces.WICKED_ONI.get());
        return list;
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.OGRE.get());
        return list;
    }

    @Override
    public double getAuraEvolutionReward() {
        return 70000D;
    }

    @Override
    public double getManaEvolutionReward() {
        return 30000D;
    }

    @Override
    public double getEvolutionPercentage(Player player) {
        // For example, base EP at a quarter of epToEnlightened yields 25. The result is not
        // clamped at 100.
        return TensuraPlayerCapability.getBaseEP(player)*100/TensuraConfig.INSTANCE.racesConfig.epToEnlightened.get();
    }

    @Override
    public List<Component> getRequirementsForRendering(Player player) {
        List<Component> list = new ArrayList<>();
        list.add(Component.m_237115_("tensura.evolution_menu.ep_requirement"));
        return list;
    }
}

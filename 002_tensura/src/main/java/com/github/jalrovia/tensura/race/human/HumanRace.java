/*
 * Defines the base human race, the root of the human class chain. It supplies starting stats,
 * including the player size, movement speed and zero knockback resistance, which the evolved human
 * races keep because they do not override them. From here the default and harvest festival routes
 * lead to the enlightened human, while awakening jumps straight to the human saint. The selectable
 * next races are the enlightened human and the vampire. Progress toward evolving is counted from
 * status effects currently on the player, not from EP.
 */
package com.github.jalrovia.tensura.race.human;

import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class HumanRace extends Race {

    /**
     * Base humans default to HARD; the second constructor lets subclasses choose another
     * difficulty.
     */
    public HumanRace() {
        super(Difficulty.HARD);
    }

    public HumanRace(Difficulty difficulty) {
        super(difficulty);
    }

    @Override
    public double getBaseHealth() {
        return 20.0F;
    }

    @Override
    public float getPlayerSize() {
        return 2.0F;
    }

    @Override
    public double getBaseAttackDamage() {
        return 1.0F;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 4.0F;
    }

    @Override
    public double getKnockbackResistance() {
        return 0;
    }

    @Override
    public double getJumpHeight() {
        return JumpPowerHelper.defaultPlayer();
    }

    @Override
    public double getMovementSpeed() {
        return 0.1;
    }

    @Override
    public double getSprintSpeed() {
        return 0.13;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        // Unlike the evolved races, whose pairs have equal ends, these ranges have distinct ends:
        // 760 to 1,140 for aura and 50 to 70 for magicules.
        return Pair.of(760d, 1_140d);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(50d, 70d);
    }

    @Nullable
    @Override
    public Race getDefaultEvolution(Player player) {
        return TensuraRaces.ENLIGHTENED_HUMAN.get();
    }

    @Nullable
    @Override
    public Race getAwakeningEvolution(Player player) {
        return TensuraRaces.HUMAN_SAINT.get();
    }

    @Nullable
    @Override
    public Race getHarvestFestivalEvolution(Player player) {
        return TensuraRaces.ENLIGHTENED_HUMAN.get();
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.ENLIGHTENED_HUMAN.get());
        list.add(TensuraRaces.VAMPIRE.get());
        return list;
    }

    @Override
    public double getEvolutionPercentage(Player player) {
        // Adds 20 for each satisfied check out of five, so the result is 0, 20, 40, 60, 80 or 100.
        // Three effects count just by being present. The last two count only when their instance
        // reports a value of at least 1 and at least 3 respectively. For example, the three plain
        // effects plus the fourth at value 0 give 60.
        int i = 0;
        if(player.m_21023_(MobEffects.f_19613_))
            i = i+20;
        if(player.m_21023_(MobEffects.f_19606_))
            i = i+20;
        if(player.m_21023_(MobEffects.f_19607_))
            i = i+20;
        MobEffectInstance instance = player.m_21124_(MobEffects.f_19605_);
        if(instance != null &&  instance.m_19564_() >=1)
            i = i+20;
        instance = player.m_21124_(MobEffects.f_19617_);
        if(instance != null &&  instance.m_19564_() >=3)
            i = i+20;
        return i;
    }

    @Override
    public List<Component> getRequirementsForRendering(Player player) {
        List<Component> requirements = new ArrayList<>();
        // The single requirement line shown refers to the effect-based progress computed above,
        // not to EP.
        requirements.add(Component.m_237115_("tensura.evolution_menu.cured_requirement"));
        return requirements;
    }
}

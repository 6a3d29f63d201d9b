/*
 * Defines the lesser daemon race as a set of fixed stat overrides on Race, plus its evolution
 * targets, intrinsic skills, respawn dimension and a toggled race ability. Every getter returns a
 * constant or a registry lookup, so the class holds no state of its own. The only behaviour is
 * raceAbility, which flips two flags on the player's m_150110_ object between true and false and
 * plays a sound.
 */
package com.github.jalrovia.tensura.race.daemon;

import com.github.jalrovia.tensura.ability.TensuraSkill;
import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.dimensions.TensuraDimensions;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.registry.skill.IntrinsicSkills;
import com.github.jalrovia.tensura.registry.skill.ResistanceSkills;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class LesserDaemonRace extends Race {
    /**
     * The no-argument form fixes the difficulty at EASY, while the other constructor passes any
     * difficulty straight to Race.
     */
    public LesserDaemonRace() {
        super(Difficulty.EASY);
    }

    public LesserDaemonRace(Difficulty difficulty) {
        super(difficulty);
    }

    @Override
    public double getBaseHealth() {
        return 40.0;
    }

    @Override
    public float getPlayerSize() {
        return 3.0F;
    }

    @Override
    public double getBaseAttackDamage() {
        return 1.4;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 3.5;
    }

    @Override
    public double getKnockbackResistance() {
        return 0.1;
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
        return 0.2;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(2000.0, 3000.0);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(5000.0, 6000.0);
    }

    /**
     * Default and harvest festival evolution both lead to GREATER_DAEMON, while awakening leads to
     * DAEMON_LORD, which getNextEvolutions does not list.
     */
    @Override
    public @Nullable Race getDefaultEvolution(Player player) {
        return TensuraRaces.GREATER_DAEMON.get();
    }

    @Override
    public @Nullable Race getAwakeningEvolution(Player player) {
        return TensuraRaces.DAEMON_LORD.get();
    }

    @Override
    public @Nullable Race getHarvestFestivalEvolution(Player player) {
        return TensuraRaces.GREATER_DAEMON.get();
    }

    @Override
    public double getAdditionalSpiritualHealth() {
        return 20.0;
    }

    @Override
    public double getSpiritualHealthMultiplier() {
        return 2.5;
    }

    @Override
    public boolean isMajin() {
        return true;
    }

    @Override
    public boolean isSpiritual() {
        return true;
    }

    @Override
    public ResourceKey<Level> getRespawnDimension() {
        return TensuraDimensions.HELL;
    }

    /**
     * Builds a new list on each call, holding MAGIC_RESISTANCE then POSSESSION, so a caller that
     * adds to the returned list does not change what later calls return.
     */
    @Override
    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        List<TensuraSkill> list = new ArrayList<>();
        list.add(ResistanceSkills.MAGIC_RESISTANCE.get());
        list.add(IntrinsicSkills.POSSESSION.get());
        return list;
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.GREATER_DAEMON.get());
        return list;
    }

    @Override
    public void raceAbility(Player entity) {
        // Returns without any change when either m_5833_ or m_7500_ is true, so neither flag below
        // is touched for those players.
        if (entity.m_5833_() || entity.m_7500_()) return;
        Level level = entity.m_9236_();
        // Toggle flight on or off
        if (entity.m_150110_().f_35936_) {
            entity.m_150110_().f_35936_ = false;
            entity.m_150110_().f_35935_ = false;
            entity.m_6885_();
            level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11887_, SoundSource.PLAYERS, 1, 1);
        } else {
            entity.m_150110_().f_35936_ = true;
            entity.m_150110_().f_35935_ = true;
            entity.m_6885_();
            level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11887_, SoundSource.PLAYERS, 1, 1);
        }
    }
}

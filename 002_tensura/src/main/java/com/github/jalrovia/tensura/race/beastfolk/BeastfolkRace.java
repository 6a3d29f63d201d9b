/*
 * Defines the first beast stage, the root class of BeastLordRace, SpiritBeastRace and
 * DivineBeastRace. Those classes inherit every value they do not override, including the player
 * size, the zero knockback resistance, the walk speed and the two intrinsic skills. Its evolution
 * methods ignore the player and return fixed registry entries. Default and harvest festival
 * evolution lead to BEAST_LORD, while awakening goes straight to SPIRIT_BEAST.
 */
package com.github.jalrovia.tensura.race.beastfolk;

import com.github.jalrovia.tensura.ability.TensuraSkill;
import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.registry.skill.CommonSkills;
import com.github.jalrovia.tensura.registry.skill.IntrinsicSkills;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class BeastfolkRace extends Race {
    public BeastfolkRace() {
        super(Difficulty.EASY);
    }

    @Override
    public double getBaseHealth() {
        return 22;
    }

    @Override
    public float getPlayerSize() {
        return 2;
    }

    @Override
    public double getBaseAttackDamage() {
        return 1;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 4.1;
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
        return 0.15;
    }

    @Override
    public double getSprintSpeed() {
        return 0.195;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(1500D, 2500D);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(300D, 600D);
    }

    @Nullable
    @Override
    public Race getDefaultEvolution(Player player) {
        return TensuraRaces.BEAST_LORD.get();
    }

    /**
     * Awakening skips past BEAST_LORD to SPIRIT_BEAST. BeastLordRace keeps this target because it
     * does not override this method.
     */
    @Nullable
    @Override
    public Race getAwakeningEvolution(Player player) {
        return TensuraRaces.SPIRIT_BEAST.get();
    }

    @Nullable
    @Override
    public Race getHarvestFestivalEvolution(Player player) {
        return TensuraRaces.BEAST_LORD.get();
    }

    /**
     * Returns a new mutable list on each call. DivineBeastRace depends on this when it adds a
     * skill to the list it gets from super.
     */
    @Override
    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        List<TensuraSkill> list = new ArrayList<>();
        list.add(IntrinsicSkills.BEAST_TRANSFORMATION.get());
        list.add(CommonSkills.SELF_REGENERATION.get());
        return list;
    }

    /**
     * Lists only BEAST_LORD; the SPIRIT_BEAST awakening target is not part of this list.
     */
    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.BEAST_LORD.get());
        return list;
    }
}

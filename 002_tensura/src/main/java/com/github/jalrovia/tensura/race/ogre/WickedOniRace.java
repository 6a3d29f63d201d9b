/*
 * Wicked Oni is a majin branch that extends Kijin, can be reached from Kijin or Enlightened Ogre,
 * and leads only to Death Oni. It replaces the parent's intrinsic skills rather than extending
 * them, and it turns off the harvest-festival route by returning null. Progress counts demon
 * essence from the player's item statistics instead of EP. For a LocalPlayer the count comes from
 * the client-side stats holder, and for a ServerPlayer from the server-side one.
 */
package com.github.jalrovia.tensura.race.ogre;

import com.github.jalrovia.tensura.ability.TensuraSkill;
import com.github.jalrovia.tensura.config.TensuraConfig;
import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.items.TensuraMobDropItems;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.registry.skill.CommonSkills;
import com.github.jalrovia.tensura.registry.skill.ExtraSkills;
import com.github.jalrovia.tensura.registry.skill.IntrinsicSkills;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

import org.jetbrains.annotations.Nullable;

public class WickedOniRace extends KijinRace{

    @Override
    public double getBaseHealth() {
        return 100;
    }

    @Override
    public double getBaseAttackDamage() {
        return 4.5;
    }

    @Override
    public double getBaseAttackSpeed() {
        return 6;
    }

    @Override
    public double getKnockbackResistance() {
        return 0.4;
    }

    @Override
    public double getJumpHeight() {
        return JumpPowerHelper.defaultPlayer(1d);
    }

    @Override
    public double getSprintSpeed() {
        return 0.5;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        return Pair.of(40000.0, 100000.0);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(40000.0, 100000.0);
    }

    @Override
    public double getAdditionalSpiritualHealth() {
        return 40;
    }

    @Override
    public double getSpiritualHealthMultiplier() {
        return 3;
    }

    @Override
    public boolean isMajin() {
        return true;
    }

    @Override
    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        // The list is built fresh instead of from super, so nothing KijinRace returns is carried
        // over unless it is listed here.
        List<TensuraSkill> list = new ArrayList<>();
        list.add(CommonSkills.STRENGTH.get());
        list.add(IntrinsicSkills.OGRE_BERSERKER.get());
        list.add(ExtraSkills.ULTRASPEED_REGENERATION.get());
        return list;
    }

    @Override
    public @Nullable Race getDefaultEvolution(Player player) {
        return TensuraRaces.DEATH_ONI.get();
    }

    @Override
    public @Nullable Race getAwakeningEvolution(Player player) {
        return TensuraRaces.DEATH_ONI.get();
    }

    @Override
    public @Nullable Race getHarvestFestivalEvolution(Player player) {
        // Returning null overrides whatever Kijin offers, so this race has no harvest-festival
        // evolution.
        return null;
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.DEATH_ONI.get());
        return list;
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(TensuraRaces.KIJIN.get());
        list.add(TensuraRaces.ENLIGHTENED_OGRE.get());
        return list;
    }

    @Override
    public double getManaEvolutionReward() {
        // Only the mana reward is set here; the aura reward is inherited.
        return 80000;
    }

    @Override
    public boolean isSpiritual() {
        return true;
    }

    @Override
    public double getEvolutionPercentage(Player player) {
        // The value stays 0 when the player matches neither branch, so progress then reads 0.
        double essence = 0;
        // The client branch needs both the level flag and a LocalPlayer; a server-side player
        // falls through to the ServerPlayer branch.
        if (player.f_19853_.f_46443_ && player instanceof LocalPlayer localPlayer) {
            essence = localPlayer.m_108630_().m_13015_(Stats.f_12982_.m_12902_((Item) TensuraMobDropItems.DEMON_ESSENCE.get()));
        } else if (player instanceof ServerPlayer serverPlayer) {
            essence = serverPlayer.m_8951_().m_13015_(Stats.f_12982_.m_12902_((Item) TensuraMobDropItems.DEMON_ESSENCE.get()));
        }
        // Progress is linear and not capped: with a configured target of 20, ten counted essences
        // give 50 and thirty give 150.
        return essence * 100 / TensuraConfig.INSTANCE.racesConfig.essenceForWicked.get();
    }

    @Override
    public List<Component> getRequirementsForRendering(Player player) {
        List<Component> list = new ArrayList<>();
        // The requirement line takes a component built from the demon essence item as its
        // argument.
        list.add(Component.m_237110_("tensura.evolution_menu.consume_requirement",
                new Object[]{((Item) TensuraMobDropItems.DEMON_ESSENCE.get()).m_7968_().m_41611_()}));
        return list;
    }
}

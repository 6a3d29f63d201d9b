/*
 * Defines an intermediate cultivation race that is reached from Human and can evolve into Golden
 * Core, Talisman Apprentice or Demonic Foundation. Every stat it reports is read from one shared
 * config object. Its race ability toggles a per-player double-jump flag held in static maps keyed
 * by UUID, so all instances of this class share that state, while other race classes keep their
 * own maps. Other code asks isDoubleJumpEnabled, then calls setDoubleJumped and resetDoubleJump to
 * track a jump. When the race is applied to a server player, a foundation spirit root is also made
 * sure to exist.
 */
package com.renritix.race.right_way;

import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.registry.skill.ExtraSkills;
import com.github.jalrovia.tensura.registry.skill.IntrinsicSkills;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;
import com.renritix.config.race.RightWayRaceConfig;
import com.renritix.registry.item.CultivationItems;
import com.renritix.registry.race.CultivationRaces;
import com.renritix.registry.skill.CultivationSkills;
import com.renritix.spiritroot.SpiritRootData;

import io.github.jalrovia.manascore.race.api.ManasRace;
import io.github.jalrovia.manascore.race.api.ManasRaceInstance;
import com.github.jalrovia.tensura.ability.TensuraSkill;
import io.github.jalrovia.tensura.race.template.EvolutionRequirement;
import io.github.jalrovia.tensura.registry.magic.AspectualMagics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class FoundationEstablishmentRace extends Race {

    /**
     * Built once when the class loads, and each stat getter below only returns one of its fields.
     * To change a stat, change the config class rather than these methods.
     */
    private static final RightWayRaceConfig.FoundationEstablishment CONFIG = new RightWayRaceConfig.FoundationEstablishment();

    // 双重跳跃能力相关变量
    private static final Map<UUID, Boolean> doubleJumpEnabled = new HashMap<>();
    /**
     * Per-player marker for a used double jump. setDoubleJumped sets it to true, and
     * resetDoubleJump sets it to false but only while the player's ability is on. Entries are
     * added per UUID and never removed here.
     */
    private static final Map<UUID, Boolean> hasDoubleJumped = new HashMap<>();

    public FoundationEstablishmentRace() {
        // Registers the race with the base class at INTERMEDIATE difficulty.
        super(ManasRace.Difficulty.INTERMEDIATE);
    }

    @Override
    public double getBaseHealth() {
        return CONFIG.baseHealth;
    }

    @Override
    public float getPlayerSize() {
        return CONFIG.playerSize;
    }

    @Override
    public double getBaseAttackDamage() {
        return CONFIG.baseAttackDamage;
    }

    @Override
    public double getBaseAttackSpeed() {
        return CONFIG.baseAttackSpeed;
    }

    @Override
    public double getKnockbackResistance() {
        return CONFIG.knockbackResistance;
    }

    @Override
    public double getJumpHeight() {
        // The config value is not returned as is. It first goes through
        // JumpPowerHelper.defaultPlayer, so the number in config is an input to that helper, not
        // the final jump value.
        return JumpPowerHelper.defaultPlayer(CONFIG.jumpHeight);
    }

    @Override
    public double getMovementSpeed() {
        return CONFIG.movementSpeed;
    }

    @Override
    public double getSprintSpeed() {
        return CONFIG.sprintSpeed;
    }

    @Override
    public Pair<Double, Double> getBaseAuraRange() {
        // Both range getters return (min, max) pairs taken straight from config, with the lower
        // bound first.
        return Pair.of(CONFIG.auraMin, CONFIG.auraMax);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        return Pair.of(CONFIG.startingMagiculeMin, CONFIG.startingMagiculeMax);
    }

    @Override
    public double getBaseSpiritualHealth(){
        return CONFIG.baseSpiritualHealth;
    }

    @Override
    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        // A new list is built on every call, so a caller that edits the returned list does not
        // change what later calls return.
        List<TensuraSkill> list = new ArrayList<>();
        list.add(ExtraSkills.HEAVENLY_EYE.get());
        list.add(IntrinsicSkills.SCALE_ARMOR.get());
        list.add(CultivationSkills.EARLY_CULTIVATION.get());
        list.add(AspectualMagics.BARRIER.get());
        return list;
    }

    @Override
    @Nullable
    public Race getDefaultEvolution(Player player) {
        // Golden Core is the default choice and is also the first entry offered by
        // getNextEvolutions.
        return CultivationRaces.GOLDEN_CORE_RACE.get();
    }

    @Override
    @Nullable
    public Race getAwakeningEvolution(Player player) {
        // null here, and in the harvest festival getter below, means this race offers no such
        // evolution path.
        return null;
    }

    @Override
    @Nullable
    public Race getHarvestFestivalEvolution(Player player) {
        return null;
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> nextEvolutions = new ArrayList<>();
        // Three branches are offered, and callers receive them in the order added here.
        nextEvolutions.add(CultivationRaces.GOLDEN_CORE_RACE.get());
        nextEvolutions.add(CultivationRaces.TALISMAN_APPRENTICE_RACE.get());
        nextEvolutions.add(CultivationRaces.DEMONIC_FOUNDATION_RACE.get());
        return nextEvolutions;
    }

    @Override
    public Map<EvolutionRequirement, Float> getEvolutionRequirements(ManasRaceInstance previous, LivingEntity entity) {
        // Evolving needs 2000 EP and consuming one Foundation Building Pill, each weighted 50, for
        // a total of 100. Map.of returns an immutable map.
        return Map.of(
                new EvolutionRequirement.EPRequirement(2000.0D), 50f,
                new EvolutionRequirement.ItemConsumeRequirement(CultivationItems.FOUNDATION_BUILDING_PILL.get(), 1), 50f
        );
    }

    @Override
    public void onRaceSet(ManasRaceInstance instance, LivingEntity living) {
        // The base race setup runs first. Only a ServerPlayer then gets its foundation root
        // ensured, so non-player entities and client-side players skip that step.
        super.onRaceSet(instance, living);
        if (living instanceof ServerPlayer player)
            SpiritRootData.ensureFoundationRoot(player);
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        // Human is the only race listed as leading here.
        list.add(TensuraRaces.HUMAN.get());
        return list;
    }

    @Override
    public void raceAbility(Player player) {
        // A dead, dying or sleeping player cannot toggle the ability. The call returns without
        // changing the flag or playing any feedback.
        if (player.isDeadOrDying() || player.isSleeping()) {
            return;
        }

        UUID playerId = player.getUUID();
        // A player who has never toggled has no entry, so getOrDefault reads false and the first
        // use turns the ability on.
        boolean currentlyEnabled = doubleJumpEnabled.getOrDefault(playerId, false);

        if (currentlyEnabled) {
            // 如果已开启，关闭技能
            doubleJumpEnabled.put(playerId, false);
            // The true argument shows the message in the action bar rather than in chat. The
            // following sound passes null as the excluded player, so nobody near the player's
            // position is left out. Turning off uses pitch 1.2, against 1.0 when turning on.
            player.displayClientMessage(
                    Component.translatable("renritix.ability.double_jump.disabled")
                            .withStyle(ChatFormatting.RED),
                    true
            );

            // 播放关闭音效
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.BEACON_DEACTIVATE, SoundSource.PLAYERS, 0.6F, 1.2F);
        } else {
            // 如果未开启，开启技能
            doubleJumpEnabled.put(playerId, true);
            player.displayClientMessage(
                    Component.translatable("renritix.ability.double_jump.enabled")
                            .withStyle(ChatFormatting.GREEN),
                    true
            );

            // 播放开启音效
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.BEACON_ACTIVATE, SoundSource.PLAYERS, 0.6F, 1.0F);

            // 粒子效果
            for (int i = 0; i < 20; i++) {
                // Twenty cloud particles appear at foot height. Each is offset on x and z by (r -
                // 0.5) * 0.5 with r in [0, 1), so every one stays within 0.25 blocks of the
                // player; for example, r = 0.9 gives +0.2. They move only upward, at speed 0.1.
                player.level().addParticle(
                        ParticleTypes.CLOUD,
                        player.getX() + (player.getRandom().nextDouble() - 0.5D) * 0.5D,
                        player.getY(),
                        player.getZ() + (player.getRandom().nextDouble() - 0.5D) * 0.5D,
                        0, 0.1, 0
                );
            }
        }
    }

    public boolean isDoubleJumpEnabled(UUID playerId) {
        // A player with no entry counts as disabled.
        return doubleJumpEnabled.getOrDefault(playerId, false);
    }

    public void setDoubleJumped(UUID playerId) {
        // Marks the jump without checking whether the ability is enabled.
        hasDoubleJumped.put(playerId, true);
    }

    public void resetDoubleJump(Player player) {
        UUID playerId = player.getUUID();
        // The marker is cleared only while the ability is on. When it is off, the marker keeps
        // whatever value it last had.
        if (doubleJumpEnabled.getOrDefault(playerId, false)) {
            hasDoubleJumped.put(playerId, false);
        }
    }

    @Override
    public boolean isMajin() {
        // Fixed classification flags: not majin, spiritual, and not divine. None of them depends
        // on the player or the config.
        return false;
    }

    public boolean isSpiritual() {
        return true;
    }

    public boolean isDivine() {
        return false;
    }
}

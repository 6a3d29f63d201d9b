/*
 * Defines the Great Ascension cultivation race, which comes after Unity, leads only to Tribulation
 * Transcendence, and is registered at HARD difficulty. Its stats are read from one shared config
 * object, and its intrinsic skills are Scale Armor and Cultivating the Mystic Dao. Evolving
 * depends on one weighted requirement instead of an EP and item pair. Like the earlier realms, its
 * ability toggles a per-player double-jump flag in static maps owned by this class. Its
 * resetDoubleJump clears the used-jump marker whatever the flag's state.
 */
package com.renritix.race.right_way;

import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.skill.IntrinsicSkills;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;
import com.renritix.config.race.RightWayRaceConfig;
import com.renritix.race.requirement.WanEPRequirement;
import com.renritix.registry.race.CultivationRaces;
import com.renritix.registry.skill.CultivationSkills;

import io.github.jalrovia.manascore.race.api.ManasRace;
import io.github.jalrovia.manascore.race.api.ManasRaceInstance;
import com.github.jalrovia.tensura.ability.TensuraSkill;
import io.github.jalrovia.tensura.race.template.EvolutionRequirement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class GreatAscensionRace extends Race {
    /**
     * Single static config instance, and every stat getter returns one of its fields.
     */
    private static final RightWayRaceConfig.GreatAscension CONFIG = new RightWayRaceConfig.GreatAscension();

    // 双重跳跃能力相关变量
    private static final Map<UUID, Boolean> doubleJumpEnabled = new HashMap<>();
    /**
     * Tracks a used double jump per player. true comes from setDoubleJumped and false from
     * resetDoubleJump, which writes false on every call.
     */
    private static final Map<UUID, Boolean> hasDoubleJumped = new HashMap<>();

    public GreatAscensionRace() {
        // HARD difficulty, a tier above Foundation Establishment and Golden Core.
        super(ManasRace.Difficulty.HARD);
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
        // Jump height goes through JumpPowerHelper.defaultPlayer with the config value as its
        // input, instead of being returned raw.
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
        return Pair.of(CONFIG.auraMin, CONFIG.auraMax);
    }

    @Override
    public Pair<Double, Double> getBaseMagiculeRange() {
        // (min, max) starting magicule range, taken as is from config.
        return Pair.of(CONFIG.startingMagiculeMin, CONFIG.startingMagiculeMax);
    }

    @Override
    public double getBaseSpiritualHealth(){
        return CONFIG.baseSpiritualHealth;
    }

    @Override
    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        // A new list is built each call, so callers never share or change a stored list.
        List<TensuraSkill> list = new ArrayList<>();
        list.add(IntrinsicSkills.SCALE_ARMOR.get());
        list.add(CultivationSkills.CULTIVATING_THE_MYSTIC_DAO.get());
        return list;
    }

    @Override
    @Nullable
    public Race getDefaultEvolution(Player player) {
        // Default evolution and sole next evolution are the same race, so both getters agree.
        return CultivationRaces.TRIBULATION_TRANSCENDENCE_RACE.get();
    }

    @Override
    @Nullable
    public Race getAwakeningEvolution(Player player) {
        // null from this and the harvest festival getter means there is no awakening or harvest
        // festival path.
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
        nextEvolutions.add(CultivationRaces.TRIBULATION_TRANSCENDENCE_RACE.get());
        return nextEvolutions;
    }

    @Override
    public Map<EvolutionRequirement, Float> getEvolutionRequirements(ManasRaceInstance previous, LivingEntity entity) {
        // One requirement, a WanEPRequirement built with 800000, carries the full weight of 100.
        // No item has to be consumed.
        return Map.of(
                new WanEPRequirement(800000.0D), 100f
        );
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        // Unity is the only listed predecessor.
        list.add(CultivationRaces.UNITY_RACE.get());
        return list;
    }

    @Override
    public void raceAbility(Player player) {
        // The toggle is skipped entirely for dead, dying or sleeping players.
        if (player.isDeadOrDying() || player.isSleeping()) {
            return;
        }

        UUID playerId = player.getUUID();
        // Reads the class's static map through the class name. A player with no entry reads false,
        // so the first call enables the ability.
        boolean currentlyEnabled = GreatAscensionRace.doubleJumpEnabled.getOrDefault(playerId, false);

        if (currentlyEnabled) {
            // 如果已开启，关闭技能
            GreatAscensionRace.doubleJumpEnabled.put(playerId, false);
            // The true argument sends the red message to the action bar. The deactivate sound that
            // follows uses pitch 1.2, versus 1.0 on activation.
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
            GreatAscensionRace.doubleJumpEnabled.put(playerId, true);
            // On enabling, a green action-bar message, the beacon activate sound and a particle
            // burst follow in that order.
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
                // 20 clouds at foot level, each shifted on x and z by (r - 0.5) * 0.5 with r in
                // [0, 1), so within 0.25 blocks. For example, r = 0.7 gives +0.1. Each rises at
                // speed 0.1.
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

    // 检查玩家是否启用了双重跳跃
    public boolean isDoubleJumpEnabled(UUID playerId) {
        // A missing UUID counts as disabled.
        return GreatAscensionRace.doubleJumpEnabled.getOrDefault(playerId, false);
    }

    // 标记玩家已进行过二段跳
    public void setDoubleJumped(UUID playerId) {
        // Marks the jump with no check of the enabled flag.
        GreatAscensionRace.hasDoubleJumped.put(playerId, true);
    }

    // 重置双跳状态
    public void resetDoubleJump(Player player) {
        UUID playerId = player.getUUID();
        // Writes false on every call, whether the ability is on or off, and adds an entry for any
        // player not yet seen.
        GreatAscensionRace.hasDoubleJumped.put(playerId, false);
    }

    @Override
    public boolean isMajin() {
        // Fixed flags: not majin, spiritual, and not divine, independent of player and config.
        return false;
    }

    public boolean isSpiritual() {
        return true;
    }

    public boolean isDivine() {
        return false;
    }
}

/*
 * Defines a playable majin race sitting between the Demonic Nascent Soul and Demonic Void
 * Refinement races. Every stat getter returns a field of one config object. Evolving onward weighs
 * two requirements at 50 each. The race ability toggles a per-player double-jump flag kept in
 * static maps keyed by UUID. That flag is shared by every instance of this class but separate from
 * the same-named maps in the other race classes. Other code reads it through isDoubleJumpEnabled
 * and records or clears a used jump through setDoubleJumped and resetDoubleJump.
 */
package com.renritix.race.demonic_cultivator;

import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.skill.IntrinsicSkills;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;
import com.renritix.config.race.DemonicRaceConfig;
import com.renritix.race.requirement.SoulPointRequirement;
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

public class DemonicSpiritTransformationRace extends Race {
    /**
     * Built once when the class loads, and each stat getter reads a field of it, so changing this
     * race's numbers means changing that config type rather than these methods.
     */
    private static final DemonicRaceConfig.DemonicSpiritTransformation CONFIG = new DemonicRaceConfig.DemonicSpiritTransformation();

    // 双重跳跃启用状态存储
    private static final Map<UUID, Boolean> doubleJumpEnabled = new HashMap<>();
    /**
     * Records per player whether a double jump has been used: setDoubleJumped writes true,
     * resetDoubleJump writes false, and neither removes the entry.
     */
    private static final Map<UUID, Boolean> hasDoubleJumped = new HashMap<>();

    public DemonicSpiritTransformationRace() {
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
        // The config value is the input to JumpPowerHelper.defaultPlayer, not the value returned,
        // so editing it changes what the helper is given.
        return JumpPowerHelper.defaultPlayer(CONFIG.jumpHeight); // 单跳高度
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
        return Pair.of(CONFIG.startingMagiculeMin, CONFIG.startingMagiculeMax);
    }

    @Override
    public double getBaseSpiritualHealth() {
        return CONFIG.baseSpiritualHealth;
    }

    @Override
    public boolean isMajin() {
        return true; // 魔人系种族
    }

    public boolean isSpiritual() {
        return false; // 非灵系种族
    }

    public boolean isDivine() {
        return false; // 非神系种族
    }

    @Override
    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        List<TensuraSkill> list = new ArrayList<>();
        list.add(IntrinsicSkills.SCALE_ARMOR.get());
        // Besides scale armour this race grants QI_FLIGHT, which the two later races in this
        // package do not list.
        list.add(CultivationSkills.QI_FLIGHT.get());

        return list;
    }

    // Never inherit another race directly
    @Nullable
    @Override
    public Race getDefaultEvolution(Player player) {
        // All three single-target evolution hooks return null, so the only forward step this race
        // names is the one-entry list from getNextEvolutions.
        return null;
    }

    @Override
    public @Nullable Race getAwakeningEvolution(Player player) {
        return null;
    }

    @Override
    public @Nullable Race getHarvestFestivalEvolution(Player player) {
        return null;
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> nextEvolutions = new ArrayList<>();
        nextEvolutions.add(CultivationRaces.DEMONIC_VOID_REFINEMENT_RACE.get());
        return nextEvolutions;
    }

    /**
     * The weights 50 and 50 add up to 100, so each requirement counts for half, and Map.of returns
     * a map that callers cannot modify.
     */
    @Override
    public Map<EvolutionRequirement, Float> getEvolutionRequirements(ManasRaceInstance previous, LivingEntity entity) {
        // 进阶需要：20W W元气点，50%
        // + 15万S魂点，50%
        return Map.of(
                new WanEPRequirement(200000.0), 50f,
                new SoulPointRequirement(150000), 50f
        );
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(CultivationRaces.DEMONIC_NASCENT_SOUL_RACE.get());
        return list;
    }

    // 种族技能：双重跳跃开关
    @Override
    public void raceAbility(Player player) {
        // Dead, dying or sleeping players get no toggle, message, sound or particles, and the
        // stored flag keeps its value.
        if (player.isDeadOrDying() || player.isSleeping()) return;

        UUID playerId = player.getUUID();
        // A player with no entry counts as disabled, so the first use turns double jump on and a
        // second use turns it off.
        boolean currentlyEnabled = doubleJumpEnabled.getOrDefault(playerId, false);

        // Turning off plays the deactivate sound at pitch 1.2, and turning on plays the activate
        // sound at 1.0, so the two states sound different; passing null as the player means
        // nobody, including the user, is left out of hearing it.
        if (currentlyEnabled) {
            doubleJumpEnabled.put(playerId, false);
            player.displayClientMessage(Component.translatable("renritix.ability.double_jump.disabled").withStyle(ChatFormatting.RED), true);

            // 音效
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.BEACON_DEACTIVATE, SoundSource.PLAYERS, 0.6f, 1.2f);
        } else {
            doubleJumpEnabled.put(playerId, true);
            player.displayClientMessage(Component.translatable("renritix.ability.double_jump.enabled").withStyle(ChatFormatting.GREEN), true);

            // 音效
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.BEACON_ACTIVATE, SoundSource.PLAYERS, 0.6f, 1.0f);

            // 粒子效果
            for (int i = 0; i < 20; i++) {
                // Each of the 20 smoke particles starts at foot height and is offset on X and Z by
                // (nextDouble() - 0.5) * 0.5, which stays between -0.25 and 0.25 of a block. For
                // example, nextDouble() of 0.9 gives 0.2. Each particle gets an upward speed of
                // 0.1 and no sideways speed.
                player.level().addParticle(ParticleTypes.SMOKE,
                    player.getX() + (player.getRandom().nextDouble() - 0.5) * 0.5,
                    player.getY(),
                    player.getZ() + (player.getRandom().nextDouble() - 0.5) * 0.5,
                    0, 0.1, 0);
            }
        }
    }

    // 公共方法：检查双重跳跃是否启用
    public boolean isDoubleJumpEnabled(UUID playerId) {
        // The map is static, so the answer depends only on the UUID and not on which instance is
        // asked, and an unknown UUID gives false.
        return doubleJumpEnabled.getOrDefault(playerId, false);
    }

    // 公共方法：设置已使用二段跳
    public void setDoubleJumped(UUID playerId) {
        hasDoubleJumped.put(playerId, true);
    }

    // 公共方法：重置二段跳状态
    public void resetDoubleJump(Player player) {
        UUID playerId = player.getUUID();
        // Writes false instead of removing the key, so the player's entry stays in the map after a
        // reset.
        hasDoubleJumped.put(playerId, false);
    }
}

/*
 * Defines the Golden Core cultivation race, which follows Foundation Establishment and has only
 * one onward path, Nascent Soul. Its base stats, aura and magicule ranges come from a single
 * shared config object, and its intrinsic skills are Size Transformation and Alchemist Fire. The
 * race ability toggles a double-jump flag per player. That flag lives in this class's own static
 * UUID-keyed maps, so turning it on under another race does not carry over here. Other code reads
 * the flag and records or clears a used jump through the three public helpers near the end.
 */
package com.renritix.race.right_way;

import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;
import com.renritix.config.race.RightWayRaceConfig;
import com.renritix.registry.item.CultivationItems;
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

public class GoldenCoreRace extends Race {
    /**
     * Every stat getter in this class returns a field of this single static object, so all players
     * of this race share the same values.
     */
    private static final RightWayRaceConfig.GoldenCore CONFIG = new RightWayRaceConfig.GoldenCore();

    // 双重跳跃能力相关变量
    private static final Map<UUID, Boolean> doubleJumpEnabled = new HashMap<>();
    /**
     * Marker that a player has used the double jump. setDoubleJumped writes true, and
     * resetDoubleJump writes false only when the ability is on. Nothing here removes entries.
     */
    private static final Map<UUID, Boolean> hasDoubleJumped = new HashMap<>();

    public GoldenCoreRace() {
        // Registered at INTERMEDIATE difficulty, the same tier as the race it evolves from.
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
        // The raw config jump height is passed through JumpPowerHelper.defaultPlayer before being
        // handed to the base race.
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
        // The pair is (min, max) starting magicule, read directly from config.
        return Pair.of(CONFIG.startingMagiculeMin, CONFIG.startingMagiculeMax);
    }

    @Override
    public double getBaseSpiritualHealth(){
        return CONFIG.baseSpiritualHealth;
    }

    @Override
    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        // A new list on each call, so the caller can change it freely without affecting later
        // calls.
        List<TensuraSkill> list = new ArrayList<>();
        list.add(CultivationSkills.SIZE_TRANSFORMATION.get());
        list.add(CultivationSkills.ALCHEMIST_FIRE.get());
        return list;
    }

    @Override
    @Nullable
    public Race getDefaultEvolution(Player player) {
        // Nascent Soul is both the default evolution and the only entry in getNextEvolutions, so
        // the two stay consistent.
        return CultivationRaces.NASCENT_SOUL_RACE.get();
    }

    @Override
    @Nullable
    public Race getAwakeningEvolution(Player player) {
        // null from this and the harvest festival getter means neither special path exists for
        // this race.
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
        nextEvolutions.add(CultivationRaces.NASCENT_SOUL_RACE.get());
        return nextEvolutions;
    }

    @Override
    public Map<EvolutionRequirement, Float> getEvolutionRequirements(ManasRaceInstance previous, LivingEntity entity) {
        // Needs 30000 EP, fifteen times the 2000 asked by Foundation Establishment, plus one Giant
        // Spirit Pill consumed. Each is weighted 50, for a total of 100.
        return Map.of(
                new EvolutionRequirement.EPRequirement(30000.0D), 50f,
                new EvolutionRequirement.ItemConsumeRequirement(CultivationItems.GIANT_SPIRIT_PILL.get(), 1), 50f
        );
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        // Foundation Establishment is the only listed predecessor.
        list.add(CultivationRaces.FOUNDATION_ESTABLISHMENT_RACE.get());
        return list;
    }

    @Override
    public void raceAbility(Player player) {
        // Dead, dying or sleeping players are ignored, and the flag keeps its current value.
        if (player.isDeadOrDying() || player.isSleeping()) {
            return;
        }

        UUID playerId = player.getUUID();
        // A missing entry reads as false, so the first use for a new player turns the ability on.
        boolean currentlyEnabled = doubleJumpEnabled.getOrDefault(playerId, false);

        if (currentlyEnabled) {
            // 如果已开启，关闭技能
            doubleJumpEnabled.put(playerId, false);
            // Shown in the action bar because of the true argument. The following deactivate sound
            // is pitched at 1.2, against 1.0 for the activate sound.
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
            // Enabling gives three kinds of feedback: a green action-bar message, the beacon
            // activate sound, and the particle burst below.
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
                // Each of the 20 clouds is placed at the player's feet with x and z shifted by (r
                // - 0.5) * 0.5, r in [0, 1), so offsets stay within ±0.25. For example, r = 0.1
                // gives -0.2. Each cloud rises at speed 0.1.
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
        // Unknown UUIDs read as disabled instead of causing an error.
        return doubleJumpEnabled.getOrDefault(playerId, false);
    }

    // 标记玩家已进行过二段跳
    public void setDoubleJumped(UUID playerId) {
        // Writes true whether or not the ability is currently on.
        hasDoubleJumped.put(playerId, true);
    }

    // 重置双跳状态
    public void resetDoubleJump(Player player) {
        UUID playerId = player.getUUID();
        if (doubleJumpEnabled.getOrDefault(playerId, false)) {
            // Runs only when the ability is on. With it off, the marker keeps its last value.
            hasDoubleJumped.put(playerId, false);
        }
    }

    @Override
    public boolean isMajin() {
        // Constant flags: not majin, spiritual, and not divine, the same for every player.
        return false;
    }

    public boolean isSpiritual() {
        return true;
    }

    public boolean isDivine() {
        return false;
    }
}

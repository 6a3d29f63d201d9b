/*
 * Defines a hard, spiritual, non-Majin, non-divine race with stats from a static
 * RightWayRaceConfig.DaoBreaking instance and scale armor as its intrinsic skill. It follows the
 * heavenly Dao race, needs a base max EP of 12,000,000 and offers no further evolution. Its race
 * ability toggles a per-player double-jump flag. That flag and a has-double-jumped flag live in
 * two static maps keyed by player UUID. isDoubleJumpEnabled, setDoubleJumped and resetDoubleJump
 * expose these maps, so all instances share the state.
 */
package com.renritix.race.right_way;

import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.skill.IntrinsicSkills;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;
import com.renritix.config.race.RightWayRaceConfig;
import com.renritix.race.requirement.WanEPRequirement;
import com.renritix.registry.race.CultivationRaces;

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

public class DaoBreakingRace extends Race {
    /**
     * Built once per class load; every stat getter reads its fields on each call.
     */
    private static final RightWayRaceConfig.DaoBreaking CONFIG =
            new RightWayRaceConfig.DaoBreaking();
    /**
     * Static, so there is one flag per player UUID shared by every instance of this race. A
     * missing entry counts as disabled.
     */
    private static final Map<UUID, Boolean> doubleJumpEnabled = new HashMap<>();
    // 记录玩家是否已经二段跳过
    private static final Map<UUID, Boolean> hasDoubleJumped = new HashMap<>();

    public DaoBreakingRace() {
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
        // Jump height is the only stat adjusted by JumpPowerHelper.defaultPlayer before it is
        // returned.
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
        return Pair.of(CONFIG.startingMagiculeMin, CONFIG.startingMagiculeMax);
    }

    @Override
    public double getBaseSpiritualHealth() {
        return CONFIG.baseSpiritualHealth;
    }

    @Override
    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        List<TensuraSkill> list = new ArrayList<>();
        list.add(IntrinsicSkills.SCALE_ARMOR.get());
        return list;
    }

    @Override
    @Nullable
    public Race getDefaultEvolution(Player player) {
        return null;
    }

    @Override
    @Nullable
    public Race getAwakeningEvolution(Player player) {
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
        // The list is empty and all three evolution getters return null, so this race ends its
        // chain.
        return nextEvolutions;
    }

    @Override
    public Map<EvolutionRequirement, Float> getEvolutionRequirements(ManasRaceInstance previous, LivingEntity entity) {
        // A target of 12,000,000 base max EP shows in the menu as 1200 wan; 6,000,000 EP reads as
        // progress 0.5.
        return Map.of(
                new WanEPRequirement(12000000),
                (float) 100
        );
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(CultivationRaces.HEAVENLY_DAO_RACE.get());
        return list;
    }

    @Override
    public void raceAbility(Player player) {
        // 检查玩家状态
        if (player.isDeadOrDying() || player.isSleeping()) {
            // Dead, dying or sleeping players cannot toggle, so the flag stays unchanged and no
            // feedback is given.
            return;
        }

        UUID playerId = player.getUUID();
        // Absent entries read as false, so the first use for a player turns double jump on.
        boolean currentlyEnabled = doubleJumpEnabled.getOrDefault(playerId, false);

        // Each branch stores the new flag value, then gives matching feedback. The sound uses a
        // null source player, so everyone nearby hears it, the user included. Only enabling adds
        // particles.
        if (currentlyEnabled) {
            // 关闭二段跳
            doubleJumpEnabled.put(playerId, false);
            // The true argument shows the message on the action bar instead of in chat.
            player.displayClientMessage(
                    Component.translatable("renritix.ability.double_jump.disabled")
                            .withStyle(ChatFormatting.RED),
                    true
            );

            // 播放音效
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.BEACON_DEACTIVATE,
                    SoundSource.PLAYERS, 0.6F, 1.2F);
        } else {
            // 启用二段跳
            doubleJumpEnabled.put(playerId, true);
            // Green action-bar text for enabling mirrors the red text used when disabling.
            player.displayClientMessage(
                    Component.translatable("renritix.ability.double_jump.enabled")
                            .withStyle(ChatFormatting.GREEN),
                    true
            );

            // 播放音效
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.BEACON_ACTIVATE,
                    SoundSource.PLAYERS, 0.6F, 1.0F);

            // 添加粒子效果提示
            for (int i = 0; i < 20; i++) {
                // Spawns twenty cloud particles at the player's feet, each offset by up to 0.25
                // block on x and z and drifting upward at speed 0.1.
                player.level().addParticle(ParticleTypes.CLOUD,
                        player.getX() + (player.getRandom().nextDouble() - 0.5) * 0.5,
                        player.getY(),
                        player.getZ() + (player.getRandom().nextDouble() - 0.5) * 0.5,
                        0, 0.1, 0);
            }
        }
    }

    /**
     * Read side of the toggle; returns false for any player who has never used the ability.
     */
    public boolean isDoubleJumpEnabled(UUID playerId) {
        return doubleJumpEnabled.getOrDefault(playerId, false);
    }

    public void setDoubleJumped(UUID playerId) {
        // Sets the per-player flag that resetDoubleJump sets back to false.
        hasDoubleJumped.put(playerId, true);
    }

    public void resetDoubleJump(Player player) {
        UUID playerId = player.getUUID();
        // Stores false instead of removing the entry, so the player's entry stays in the map after
        // a reset.
        hasDoubleJumped.put(playerId, false);
    }

    @Override
    public boolean isMajin() {
        // Unlike both Sun Wukong races, this race is not Majin.
        return false;
    }

    public boolean isSpiritual() {
        return true;
    }

    public boolean isDivine() {
        return false;
    }
}

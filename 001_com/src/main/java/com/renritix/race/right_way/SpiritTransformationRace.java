/*
 * Defines an intermediate-difficulty race whose stats come from one
 * RightWayRaceConfig.SpiritTransformation instance. It follows NASCENT_SOUL_RACE and leads only to
 * VOID_REFINEMENT_RACE. It grants SCALE_ARMOR and QI_FLIGHT as intrinsic skills. Evolving out
 * needs both an EP threshold and consuming an elixir, each weighted half. Its race ability toggles
 * a per-player double-jump flag in static maps owned by this class. raceAbility changes the flag
 * with feedback, isDoubleJumpEnabled reads it, and setDoubleJumped and resetDoubleJump track
 * whether the extra jump has been spent.
 */
package com.renritix.race.right_way;

import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.skill.IntrinsicSkills;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;
import com.renritix.config.race.RightWayRaceConfig;
import com.renritix.race.requirement.WanEPRequirement;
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

public class SpiritTransformationRace extends Race
{

    /**
     * Created once at class load; each stat getter returns one of its fields.
     */
    private static final RightWayRaceConfig.SpiritTransformation CONFIG = new RightWayRaceConfig.SpiritTransformation();

    /**
     * Per-UUID toggle read with a false default; it is static, so it is shared by all instances of
     * this class but not with other race classes.
     */
    private static final Map<UUID, Boolean> doubleJumpEnabled = new HashMap<>();
    /**
     * Set true by setDoubleJumped; cleared by resetDoubleJump only while the toggle for that
     * player is on.
     */
    private static final Map<UUID, Boolean> hasDoubleJumped = new HashMap<>();
    public SpiritTransformationRace() {
        // INTERMEDIATE difficulty, the same as NascentSoulRace.
        super(ManasRace.Difficulty.INTERMEDIATE);
    }

    @Override
    public double getBaseHealth(){
        return CONFIG.baseHealth;
    }

    @Override
    public float getPlayerSize(){
        return CONFIG.playerSize;
    }

    @Override
    public double getBaseAttackDamage(){
        return CONFIG.baseAttackDamage;
    }

    @Override
    public double getBaseAttackSpeed(){
        return CONFIG.baseAttackSpeed;
    }

    @Override
    public double getKnockbackResistance(){
        return CONFIG.knockbackResistance;
    }

    @Override
    public double getJumpHeight(){
        // Jump height is the only stat routed through JumpPowerHelper.defaultPlayer instead of
        // being returned as configured.
        return JumpPowerHelper.defaultPlayer(CONFIG.jumpHeight);
    }

    @Override
    public double getMovementSpeed(){
        return CONFIG.movementSpeed;
    }

    @Override
    public double getSprintSpeed(){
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
        // A new list is built each call, so callers get their own copy to change.
        list.add(IntrinsicSkills.SCALE_ARMOR.get());
        // QI_FLIGHT is added after SCALE_ARMOR, so the list keeps that insertion order.
        list.add(CultivationSkills.QI_FLIGHT.get());
        return list;
    }

    @Override
    @Nullable
    public Race getDefaultEvolution(Player player){
        // No default, awakening or harvest festival target; evolution goes only through
        // getNextEvolutions.
        return null;
    }

    @Override
    @Nullable
    public Race getAwakeningEvolution(Player player){
        return null;
    }

    @Override
    @Nullable
    public Race getHarvestFestivalEvolution(Player player){
        return null;
    }

    @Override
    public List<Race> getNextEvolutions(Player player) {
        List<Race> nextEvolutions = new ArrayList<>();
        // VOID_REFINEMENT_RACE is the sole next stage.
        nextEvolutions.add(CultivationRaces.VOID_REFINEMENT_RACE.get());
        return nextEvolutions;
    }

    @Override
    public Map<EvolutionRequirement, Float> getEvolutionRequirements(ManasRaceInstance previous, LivingEntity entity) {
        // Two requirements weighted 50 each, totalling 100. One is a WanEPRequirement built with
        // 100000, the other consuming one MYSTIC_VOID_ELIXIR.
        return Map.of(new WanEPRequirement(100000),50f,
                new EvolutionRequirement.ItemConsumeRequirement(CultivationItems.MYSTIC_VOID_ELIXIR.get(),1),50f
                );
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        // The previous stage is NASCENT_SOUL_RACE, matching that race's next-evolution entry for
        // this one.
        list.add(CultivationRaces.NASCENT_SOUL_RACE.get());
        return list;
    }

    @Override
    public boolean isMajin() {
        return false;
    }

    public boolean isSpiritual() {
        return true;
    }

    public boolean isDivine() {
        return false;
    }


    @Override
    public void raceAbility(Player player) {
        // Dead, dying or sleeping players are skipped before any state is read or changed.
        if (player.isDeadOrDying() || player.isSleeping()) {
            return;
        }

        UUID playerId = player.getUUID();
        // A missing entry means false, so the first use enables double jump.
        boolean currentlyEnabled = doubleJumpEnabled.getOrDefault(playerId, false);

        if (currentlyEnabled) {
            // Turning off gives no particles, only a red action-bar message and a sound.
            doubleJumpEnabled.put(playerId, false);

            player.displayClientMessage(
                    Component.translatable("renritix.ability.double_jump.disabled")
                            .withStyle(ChatFormatting.RED),
                    true
            );

            // 播放禁用音效
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(), 
                    SoundEvents.BEACON_DEACTIVATE, SoundSource.PLAYERS, 0.6F, 1.2F);
        } else {
            // 启用二段跳
            doubleJumpEnabled.put(playerId, true);

            // The true argument places the green text in the action bar instead of chat.
            player.displayClientMessage(
                    Component.translatable("renritix.ability.double_jump.enabled")
                            .withStyle(ChatFormatting.GREEN),
                    true
            );

            // 播放启用音效
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(), 
                    SoundEvents.BEACON_ACTIVATE, SoundSource.PLAYERS, 0.6F, 1.0F);

            // 添加粒子效果
            for (int i = 0; i < 20; i++) {
                // Each of the twenty clouds spawns at foot height, offset on x and z by
                // (nextDouble() - 0.5) * 0.5. A draw of 0.1 gives -0.2, so all land within 0.25
                // blocks, and each rises at 0.1.
                player.level().addParticle(ParticleTypes.CLOUD,
                        player.getX() + (player.getRandom().nextDouble() - 0.5) * 0.5,
                        player.getY(),
                        player.getZ() + (player.getRandom().nextDouble() - 0.5) * 0.5,
                        0, 0.1, 0);
            }
        }
    }

    /**
     * Exposes the toggle with the same false default raceAbility uses.
     */
    public boolean isDoubleJumpEnabled(UUID playerId) {
        return doubleJumpEnabled.getOrDefault(playerId, false);
    }

    public void setDoubleJumped(UUID playerId) {
        hasDoubleJumped.put(playerId, true);
    }

    public void resetDoubleJump(Player player) {
        UUID playerId = player.getUUID();
        // The used flag is cleared only while double jump is on; when it is off, any earlier true
        // stays recorded.
        if (doubleJumpEnabled.getOrDefault(playerId, false)) {
            hasDoubleJumped.put(playerId, false);
        }
    }
}

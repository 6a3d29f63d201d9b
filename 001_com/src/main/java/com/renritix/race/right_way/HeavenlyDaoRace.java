/*
 * Defines a hard-difficulty race. Its stats come from one RightWayRaceConfig.HeavenlyDao instance,
 * it is reached from TRUE_IMMORTAL_RACE, and it evolves into DAO_BREAKING_RACE. Its race ability
 * toggles a per-player double-jump flag kept in a static map keyed by UUID. That map is shared by
 * every instance of this class but is separate from the maps in the other race classes.
 * raceAbility flips the flag and isDoubleJumpEnabled reads it, while setDoubleJumped and
 * resetDoubleJump write a second map recording whether the extra jump has been spent.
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

public class HeavenlyDaoRace extends Race
{
    /**
     * Created once at class load; every stat getter below reads its fields, so all base values of
     * this race come from this one instance.
     */
    private static final RightWayRaceConfig.HeavenlyDao CONFIG = new RightWayRaceConfig.HeavenlyDao();
    /**
     * Per-player toggle flipped by raceAbility; every read uses getOrDefault with false, so a
     * player with no entry counts as disabled.
     */
    private static final Map<UUID, Boolean> doubleJumpEnabled = new HashMap<>();
    /**
     * Records per player whether the extra jump has been used; set true by setDoubleJumped and
     * false by resetDoubleJump.
     */
    private static final Map<UUID, Boolean> hasDoubleJumped = new HashMap<>();

    public HeavenlyDaoRace() {
        // Passes HARD to the base race, while NascentSoulRace and SpiritTransformationRace pass
        // INTERMEDIATE.
        super(ManasRace.Difficulty.HARD);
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
        // Unlike the other stats, the config value is not returned raw but passed through
        // JumpPowerHelper.defaultPlayer.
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
        // Aura is given as a (min, max) pair taken straight from config.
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
        // SCALE_ARMOR is the only intrinsic skill; a new list is built on each call, so a caller
        // changing it does not affect later calls.
        list.add(IntrinsicSkills.SCALE_ARMOR.get());
        return list;
    }

    @Override
    @Nullable
    public Race getDefaultEvolution(Player player){
        // The default evolution is the same race as the single entry in getNextEvolutions;
        // awakening and harvest festival give none.
        return CultivationRaces.DAO_BREAKING_RACE.get();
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
        nextEvolutions.add(CultivationRaces.DAO_BREAKING_RACE.get());
        return nextEvolutions;
    }

    @Override
    public Map<EvolutionRequirement, Float> getEvolutionRequirements(ManasRaceInstance previous, LivingEntity entity) {
        // A single requirement carries the whole weight of 100; the WanEPRequirement is built with
        // 6000000.
        return Map.of(new WanEPRequirement(6000000),100f);
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        // The one previous stage, matching the next-evolution link that TRUE_IMMORTAL_RACE would
        // point here through.
        list.add(CultivationRaces.TRUE_IMMORTAL_RACE.get());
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
        // Dead, dying or sleeping players get no toggle, message, sound or particles, and their
        // stored state stays as it was.
        if (player.isDeadOrDying() || player.isSleeping()) {
            return;
        }

        UUID playerId = player.getUUID();
        // An absent entry reads as false, so a player's first use enables double jump.
        boolean currentlyEnabled = doubleJumpEnabled.getOrDefault(playerId, false);

        if (currentlyEnabled) {
            // 如果二段跳已开启，点击禁用
            doubleJumpEnabled.put(playerId, false);

            // The true argument shows the text in the action bar rather than in chat.
            player.displayClientMessage(
                    Component.translatable("renritix.ability.double_jump.disabled")
                            .withStyle(ChatFormatting.RED),
                    true
            );

            // With a null player argument the sound is sent to everyone nearby, including this
            // player; the pitch is 1.2 here against 1.0 on enabling, so the two sound different.
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(), 
                    SoundEvents.BEACON_DEACTIVATE, SoundSource.PLAYERS, 0.6F, 1.2F);
        } else {

            doubleJumpEnabled.put(playerId, true);

            player.displayClientMessage(
                    Component.translatable("renritix.ability.double_jump.enabled")
                            .withStyle(ChatFormatting.GREEN),
                    true
            );

            player.level().playSound(null, player.getX(), player.getY(), player.getZ(), 
                    SoundEvents.BEACON_ACTIVATE, SoundSource.PLAYERS, 0.6F, 1.0F);

            // Twenty cloud particles spawn at foot height, each shifted on x and z by
            // (nextDouble() - 0.5) * 0.5, so within 0.25 blocks; a draw of 0.9 gives +0.2. They
            // move upward at 0.1 with no sideways motion.
            for (int i = 0; i < 20; i++) {
                player.level().addParticle(ParticleTypes.CLOUD,
                        player.getX() + (player.getRandom().nextDouble() - 0.5) * 0.5,
                        player.getY(),
                        player.getZ() + (player.getRandom().nextDouble() - 0.5) * 0.5,
                        0, 0.1, 0);
            }
        }
    }

    /**
     * Lets outside code query the toggle with the same false default that raceAbility uses.
     */
    public boolean isDoubleJumpEnabled(UUID playerId) {
        return doubleJumpEnabled.getOrDefault(playerId, false);
    }

    public void setDoubleJumped(UUID playerId) {
        hasDoubleJumped.put(playerId, true);
    }

    /**
     * Clears the used flag whether or not double jump is enabled, whereas the other two races
     * clear it only while the toggle is on.
     */
    public void resetDoubleJump(Player player) {
        UUID playerId = player.getUUID();
        hasDoubleJumped.put(playerId, false);
    }
}

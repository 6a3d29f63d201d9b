/*
 * Defines an intermediate-difficulty race whose stats come from one RightWayRaceConfig.NascentSoul
 * instance. It is reached from GOLDEN_CORE_RACE and leads only to SPIRIT_TRANSFORMATION_RACE
 * through the evolution list, with no default, awakening or harvest festival target. Its race
 * ability toggles a double-jump flag per player UUID, held in static maps that belong to this
 * class alone, so enabling it here does not enable it under any other race. raceAbility flips the
 * flag and isDoubleJumpEnabled exposes it, while setDoubleJumped and resetDoubleJump track whether
 * the extra jump has been spent.
 */
package com.renritix.race.right_way;

import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;
import com.renritix.config.race.RightWayRaceConfig;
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

public class NascentSoulRace extends Race
{

    /**
     * Built once when the class loads; every stat getter reads from this instance.
     */
    private static final RightWayRaceConfig.NascentSoul CONFIG = new RightWayRaceConfig.NascentSoul();

    /**
     * Toggle keyed by player UUID; it is always read with a false default, so unknown players are
     * treated as disabled.
     */
    private static final Map<UUID, Boolean> doubleJumpEnabled = new HashMap<>();
    /**
     * Record of a used extra jump, set by setDoubleJumped; resetDoubleJump clears it only while
     * the toggle is on.
     */
    private static final Map<UUID, Boolean> hasDoubleJumped = new HashMap<>();

    public NascentSoulRace() {
        // INTERMEDIATE, as in SpiritTransformationRace, unlike the HARD setting of
        // HeavenlyDaoRace.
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
        // The configured jump value is passed through JumpPowerHelper.defaultPlayer rather than
        // returned directly.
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
        // This race has no intrinsic skills, so it returns a new empty list rather than null.
        List<TensuraSkill> list = new ArrayList<>();
        return list;
    }

    @Override
    @Nullable
    public Race getDefaultEvolution(Player player){
        // With no default target, the only way onward is the list from getNextEvolutions.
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
        // SPIRIT_TRANSFORMATION_RACE is the single next stage, and SpiritTransformationRace lists
        // this race as its previous one.
        nextEvolutions.add(CultivationRaces.SPIRIT_TRANSFORMATION_RACE.get());
        return nextEvolutions;
    }

    @Override
    public Map<EvolutionRequirement, Float> getEvolutionRequirements(ManasRaceInstance previous, LivingEntity entity) {
        // There are two requirements weighted 50 each, totalling 100. One needs 60000 through the
        // library EPRequirement, not WanEPRequirement, and the other is a BossRequirement built
        // with 5.
        return Map.of(new EvolutionRequirement.EPRequirement(60000), 50f,
                new EvolutionRequirement.BossRequirement(5), 50f
        );
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        // The single previous stage, GOLDEN_CORE_RACE.
        list.add(CultivationRaces.GOLDEN_CORE_RACE.get());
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
        // Dead, dying or sleeping players are ignored entirely: no state change and no feedback.
        if (player.isDeadOrDying() || player.isSleeping()) {
            return;
        }

        UUID playerId = player.getUUID();
        // A missing entry means false, so the first press turns double jump on.
        boolean currentlyEnabled = doubleJumpEnabled.getOrDefault(playerId, false);

        if (currentlyEnabled) {
            // The disabling branch gives a red action-bar message and the deactivate sound, but no
            // particles.
            doubleJumpEnabled.put(playerId, false);

            player.displayClientMessage(
                    Component.translatable("renritix.ability.double_jump.disabled")
                            .withStyle(ChatFormatting.RED),
                    true
            );

            // A null player argument sends the sound to everyone nearby, including the user; pitch
            // 1.2 sets it apart from the 1.0 enable sound.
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

            // Twenty cloud particles spawn within 0.25 blocks of the feet on x and z, since
            // (nextDouble() - 0.5) * 0.5 spans -0.25 to 0.25. Each rises at 0.1.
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
     * Same false default as raceAbility, so callers and the toggle agree on players with no entry.
     */
    public boolean isDoubleJumpEnabled(UUID playerId) {
        return doubleJumpEnabled.getOrDefault(playerId, false);
    }

    public void setDoubleJumped(UUID playerId) {
        hasDoubleJumped.put(playerId, true);
    }

    /**
     * Resets only while the toggle is on. If it is off, a true left in hasDoubleJumped stays until
     * the player enables it again and a reset runs.
     */
    public void resetDoubleJump(Player player) {
        UUID playerId = player.getUUID();
        if (doubleJumpEnabled.getOrDefault(playerId, false)) {
            hasDoubleJumped.put(playerId, false);
        }
    }

}

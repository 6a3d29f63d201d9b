/*
 * Defines a hard-difficulty race whose base stats all come from one static config object, placed
 * in an evolution chain after GREAT_ASCENSION_RACE and before TRUE_IMMORTAL_RACE. Its race ability
 * toggles a per-player double-jump flag held in a static map keyed by player UUID. That flag is
 * shared by every instance of this class but kept apart from the same-named maps in other race
 * classes. isDoubleJumpEnabled reads the flag, while setDoubleJumped and resetDoubleJump write a
 * second per-player map recording whether a jump has been used.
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

public class TribulationTranscendenceRace extends Race {

    /**
     * Created once when the class loads; every stat getter reads its fields, so all players of
     * this race get the same values.
     */
    private static final RightWayRaceConfig.TribulationTranscendence CONFIG = new RightWayRaceConfig.TribulationTranscendence();

    // Ability state tracking
    private static final Map<UUID, Boolean> doubleJumpEnabled = new HashMap<>();
    /**
     * Static, so entries outlive any one race instance; because each race class owns its own maps,
     * an enabled flag here does not carry over when a player becomes a different race.
     */
    private static final Map<UUID, Boolean> hasDoubleJumped = new HashMap<>();

    public TribulationTranscendenceRace() {
        // The difficulty is fixed here rather than read from CONFIG.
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
        // Unlike the other getters, the configured jump height goes through
        // JumpPowerHelper.defaultPlayer instead of being returned as-is.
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
        // First element is the lower bound (auraMin), second the upper (auraMax); the magicule
        // range below follows the same order.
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
        // A new mutable list on each call, so a caller can change it without affecting later
        // calls; the player argument is not consulted.
        List<TensuraSkill> list = new ArrayList<>();
        list.add(IntrinsicSkills.SCALE_ARMOR.get());
        return list;
    }

    @Override
    public @Nullable Race getDefaultEvolution(Player player) {
        // Matches the single entry offered by getNextEvolutions, so the default and the listed
        // choices agree.
        return CultivationRaces.TRUE_IMMORTAL_RACE.get();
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
        nextEvolutions.add(CultivationRaces.TRUE_IMMORTAL_RACE.get());
        return nextEvolutions;
    }

    @Override
    public Map<EvolutionRequirement, Float> getEvolutionRequirements(ManasRaceInstance previous, LivingEntity entity) {
        // Ignores both arguments and returns an immutable one-entry map from a WanEPRequirement
        // built with 1.5e6 to 100f. UnityRace passes 400000.0 and TrueImmortalRace 3.0e6, so the
        // value rises along the chain.
        return Map.of(
                new com.renritix.race.requirement.WanEPRequirement(1.5e6), 100f
        );
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        // Names the single race one step back, the reverse of the TRUE_IMMORTAL_RACE link above.
        list.add(CultivationRaces.GREAT_ASCENSION_RACE.get());
        return list;
    }

    @Override
    public void raceAbility(Player player) {
        // Checked before any state is read, so a press while dead, dying or sleeping flips nothing
        // and shows no message.
        if (player.isDeadOrDying() || player.isSleeping()) return;

        UUID playerId = player.getUUID();
        // A player with no entry counts as disabled, so the first use always enables the ability.
        boolean currentlyEnabled = doubleJumpEnabled.getOrDefault(playerId, false);

        if (currentlyEnabled) {
            // Disable ability
            doubleJumpEnabled.put(playerId, false);
            player.displayClientMessage(Component.translatable("renritix.ability.double_jump.disabled")
                    .withStyle(ChatFormatting.RED), true);

            // With a null player argument the sound goes to everyone nearby, including the user;
            // pitch 1.2 sets this apart from the 1.0 activation sound.
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.BEACON_DEACTIVATE, SoundSource.PLAYERS, 0.6f, 1.2f);
        } else {
            // Enable ability
            doubleJumpEnabled.put(playerId, true);
            // Passing true shows the text on the action bar instead of in chat.
            player.displayClientMessage(Component.translatable("renritix.ability.double_jump.enabled")
                    .withStyle(ChatFormatting.GREEN), true);

            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.BEACON_ACTIVATE, SoundSource.PLAYERS, 0.6f, 1.0f);

            // Spawn particles
            for (int i = 0; i < 20; i++) {
                // Each of the 20 cloud particles is offset on x and z by (nextDouble - 0.5) * 0.5,
                // staying within 0.25 of the player; a draw of 0.9 gives 0.2. The y velocity of
                // 0.1 makes them drift up from the feet.
                player.level().addParticle(ParticleTypes.CLOUD,
                        player.getX() + (player.getRandom().nextDouble() - 0.5) * 0.5,
                        player.getY(),
                        player.getZ() + (player.getRandom().nextDouble() - 0.5) * 0.5,
                        0, 0.1, 0);
            }
        }
    }

    /**
     * Returns false for any player who has never toggled the ability.
     */
    public boolean isDoubleJumpEnabled(UUID playerId) {
        return doubleJumpEnabled.getOrDefault(playerId, false);
    }

    public void setDoubleJumped(UUID playerId) {
        // Keyed by UUID; resetDoubleJump writes false under the same key.
        hasDoubleJumped.put(playerId, true);
    }

    /**
     * Takes a Player rather than a UUID, unlike setDoubleJumped, and stores false instead of
     * removing the entry.
     */
    public void resetDoubleJump(Player player) {
        UUID playerId = player.getUUID();
        hasDoubleJumped.put(playerId, false);
    }

    @Override
    public boolean isMajin() {
        return false;
    }

    /**
     * Returns true while isMajin and isDivine both return false.
     */
    public boolean isSpiritual() {
        return true;
    }

    public boolean isDivine() {
        return false;
    }
}

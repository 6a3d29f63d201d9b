/*
 * Defines a HARD-difficulty race that reads its base stats from a static config object. It is
 * reached from SIGIL_MASTER_RACE and leads only to SIGIL_IMMORTAL_REALM_RACE, behind a
 * WanEPRequirement of 500000. It grants no intrinsic skills. Its race ability toggles a
 * double-jump flag per player UUID in static maps private to this class, with an action-bar
 * message and a sound, and particles when enabling. The public helpers at the end read the flag,
 * set the spent mark, and clear that mark when the flag is on.
 */
package com.renritix.race.literal_translation;

import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;
import com.renritix.config.race.LiteralTranslationRaceConfig;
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

public class SigilSaintRace extends Race {
    /**
     * Shared by every instance and created once when the class loads; the getters return its
     * fields live on each call.
     */
    private static final LiteralTranslationRaceConfig.SigilSaint CONFIG =
            new LiteralTranslationRaceConfig.SigilSaint();

    public SigilSaintRace () {
        // Difficulty is hard-coded, not configurable.
        super(ManasRace.Difficulty.HARD);
    }

    @Override
    public double getBaseHealth() {
        return CONFIG.baseHealth;
    }

    @Override
    public float getPlayerSize() {
        return (float) CONFIG.playerSize;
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
        // Passes the configured value through JumpPowerHelper.defaultPlayer rather than returning
        // it directly.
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
        // The first element is auraMin and the second is auraMax.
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
    public List<TensuraSkill> getIntrinsicSkills(Player entity) {
        // A fresh empty list each time, so callers cannot change any shared skill list.
        return new ArrayList<>();
    }

    @Nullable
    @Override
    public Race getDefaultEvolution(Player entity) {
        // This hook and the following two return null, so the successor is given only by
        // getNextEvolutions.
        return null;
    }

    @Nullable
    @Override
    public Race getAwakeningEvolution(Player entity) {
        return null;
    }

    @Nullable
    @Override
    public Race getHarvestFestivalEvolution(Player entity) {
        return null;
    }

    @Override
    public List<Race> getNextEvolutions(Player entity) {
        List<Race> next = new ArrayList<>();
        // The single next race, looked up with get() on each call.
        next.add(CultivationRaces.SIGIL_IMMORTAL_REALM_RACE.get());
        return next;
    }

    @Override
    public Map<EvolutionRequirement, Float> getEvolutionRequirements(ManasRaceInstance raceInstance, LivingEntity evolutionResource) {
        // The same 500000 WanEPRequirement as SigilImmortalRealmRace, returned for any instance or
        // entity because neither argument is used.
        return Map.of(new WanEPRequirement(500000), 100f);
    }

    @Override
    public List<Race> getPreviousEvolutions(Player entity) {
        List<Race> list = new ArrayList<>();
        // Completes the chain from SigilMasterRace, which lists SIGIL_SAINT_RACE among its next
        // evolutions.
        list.add(CultivationRaces.SIGIL_MASTER_RACE.get());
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


    /**
     * Static and private to this class, keyed by player UUID. State set while a player was another
     * sigil race does not carry over, and entries are never removed here.
     */
    private static final Map<UUID, Boolean> doubleJumpEnabled = new HashMap<>();
    private static final Map<UUID, Boolean> hasDoubleJumped = new HashMap<>();

    // Toggles double jump for the player
    @Override
    public void raceAbility(Player player) {
        // Dead, dying or sleeping players are ignored entirely.
        if (player.isDeadOrDying() || player.isSleeping()) return;

        UUID playerId = player.getUUID();
        // An unknown player counts as disabled, so the first use enables the ability.
        boolean currentlyEnabled = doubleJumpEnabled.getOrDefault(playerId, false);

        if (currentlyEnabled) {
            doubleJumpEnabled.put(playerId, false);
            // Passing true for the overlay argument sends the message to the action bar.
            player.displayClientMessage(
                    Component.translatable("renritix.ability.double_jump.disabled")
                            .withStyle(net.minecraft.ChatFormatting.RED),
                    true
            );
            // The null player argument broadcasts the sound to everyone nearby at the player's
            // position.
            player.level().playSound(
                    null,
                    player.getX(), player.getY(), player.getZ(),
                    SoundEvents.BEACON_DEACTIVATE,
                    SoundSource.PLAYERS,
                    0.6F, 1.2F
            );
        } else {
            doubleJumpEnabled.put(playerId, true);
            player.displayClientMessage(
                    Component.translatable("renritix.ability.double_jump.enabled")
                            .withStyle(net.minecraft.ChatFormatting.GREEN),
                    true
            );
            player.level().playSound(
                    null,
                    player.getX(), player.getY(), player.getZ(),
                    SoundEvents.BEACON_ACTIVATE,
                    SoundSource.PLAYERS,
                    0.6F, 1.0F
            );
            // Twenty clouds at foot level with an X and Z jitter in [-0.25, 0.25) and an upward
            // speed of 0.1; for example, nextDouble 0.5 gives zero offset.
            for (int i = 0; i < 20; i++) {
                player.level().addParticle(
                        ParticleTypes.CLOUD,
                        player.getX() + (player.getRandom().nextDouble() - 0.5) * 0.5,
                        player.getY(),
                        player.getZ() + (player.getRandom().nextDouble() - 0.5) * 0.5,
                        0, 0.1, 0
                );
            }
        }
    }

    public boolean isDoubleJumpEnabled(UUID playerId) {
        // Missing entries yield false.
        return doubleJumpEnabled.getOrDefault(playerId, false);
    }

    public void setDoubleJumped(UUID playerId) {
        // Sets the spent mark regardless of whether double jump is enabled.
        hasDoubleJumped.put(playerId, true);
    }

    public void resetDoubleJump(Player player) {
        UUID playerId = player.getUUID();
        // The reset only happens while the toggle is on, so a disabled player keeps whatever mark
        // was last stored.
        if (doubleJumpEnabled.getOrDefault(playerId, false)) {
            hasDoubleJumped.put(playerId, false);
        }
    }
}

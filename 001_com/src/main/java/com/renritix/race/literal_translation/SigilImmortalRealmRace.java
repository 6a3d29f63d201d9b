/*
 * Defines a HARD-difficulty race that reads every base stat from one static config object and sits
 * between SIGIL_SAINT_RACE, its only predecessor, and HEAVENLY_DAO_RACE, its only next race.
 * Evolving onward needs a single WanEPRequirement of 500000, paired with 100f. The race ability
 * flips a per-player double-jump flag held in a static map keyed by UUID. It gives chat feedback
 * and a sound, plus particles when the flag turns on. isDoubleJumpEnabled reads that flag,
 * setDoubleJumped marks the extra jump as spent, and resetDoubleJump clears that mark only while
 * the flag is on.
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

public class SigilImmortalRealmRace extends Race {
    /**
     * Created once when the class loads and shared by every instance; each stat getter reads its
     * field on every call instead of copying values at construction.
     */
    private static final LiteralTranslationRaceConfig.SigilImmortalRealm CONFIG =
            new LiteralTranslationRaceConfig.SigilImmortalRealm();

    public SigilImmortalRealmRace () {
        // Difficulty is fixed here and does not come from the config.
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
        // Unlike the other stat getters, the configured jump value is passed through
        // JumpPowerHelper.defaultPlayer instead of being returned directly.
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
        // The pair is ordered (min, max), so auraMin must be the first element.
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
        // A new empty list on each call, so this race grants no intrinsic skills and a caller can
        // change the list without touching shared state.
        return new ArrayList<>();
    }

    @Nullable
    @Override
    public Race getDefaultEvolution(Player entity) {
        // This hook and the next two return null, so this class names its successor only through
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
        // Resolved with get() on every call rather than cached in a field.
        next.add(CultivationRaces.HEAVENLY_DAO_RACE.get());
        return next;
    }

    @Override
    public Map<EvolutionRequirement, Float> getEvolutionRequirements(ManasRaceInstance raceInstance, LivingEntity evolutionResource) {
        // Both arguments are ignored, so every player faces the same requirement; Map.of builds an
        // immutable one-entry map.
        return Map.of(new WanEPRequirement(500000), 100f);
    }

    @Override
    public List<Race> getPreviousEvolutions(Player entity) {
        List<Race> list = new ArrayList<>();
        // Mirrors SigilSaintRace, whose next-evolution list names SIGIL_IMMORTAL_REALM_RACE.
        list.add(CultivationRaces.SIGIL_SAINT_RACE.get());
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
     * Static maps belong to this class alone, so a flag set under another race class is not seen
     * here. Entries are never removed in this class, and a missing UUID reads as false.
     */
    private static final Map<UUID, Boolean> doubleJumpEnabled = new HashMap<>();
    private static final Map<UUID, Boolean> hasDoubleJumped = new HashMap<>();

    // Toggles double jump for the player
    @Override
    public void raceAbility(Player player) {
        // A dead, dying or sleeping player gets no toggle, no message and no sound.
        if (player.isDeadOrDying() || player.isSleeping()) return;

        UUID playerId = player.getUUID();
        // A player who has never toggled counts as disabled, so the first use turns double jump
        // on.
        boolean currentlyEnabled = doubleJumpEnabled.getOrDefault(playerId, false);

        if (currentlyEnabled) {
            doubleJumpEnabled.put(playerId, false);
            // Passing true shows the text in the action bar instead of the chat log.
            player.displayClientMessage(
                    Component.translatable("renritix.ability.double_jump.disabled")
                            .withStyle(net.minecraft.ChatFormatting.RED),
                    true
            );
            // A null player argument plays the sound at the player's position for everyone nearby,
            // the player included.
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
            // Spawns 20 cloud particles at foot height within ±0.25 blocks on X and Z, each moving
            // up at 0.1. For example, nextDouble 0.9 gives an offset of (0.9 - 0.5) * 0.5 = 0.2.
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
        return doubleJumpEnabled.getOrDefault(playerId, false);
    }

    public void setDoubleJumped(UUID playerId) {
        // Sets the spent mark whether or not double jump is enabled.
        hasDoubleJumped.put(playerId, true);
    }

    public void resetDoubleJump(Player player) {
        UUID playerId = player.getUUID();
        // The mark is reset only while the toggle is on, so with it off any earlier true in
        // hasDoubleJumped stays as it is.
        if (doubleJumpEnabled.getOrDefault(playerId, false)) {
            hasDoubleJumped.put(playerId, false);
        }
    }
}

/*
 * Defines a HARD-difficulty race that takes its base stats from a static config object, grants
 * QI_FLIGHT as an intrinsic skill, and follows TALISMAN_MASTER_RACE. It branches to two next
 * races, GOLDEN_CORE_RACE and SIGIL_SAINT_RACE, behind a plain EP requirement of 20000. The race
 * ability toggles a per-player double-jump flag stored in this class's own static maps. It gives
 * feedback through an action-bar message and a sound, with particles only when the flag turns on.
 * The other three public methods read the flag, mark the extra jump as spent, and clear that mark.
 */
package com.renritix.race.literal_translation;

import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;
import com.renritix.config.race.LiteralTranslationRaceConfig;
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

public class SigilMasterRace extends Race {
    /**
     * One static instance shared by all SigilMasterRace objects; each getter below returns its
     * current field value.
     */
    private static final LiteralTranslationRaceConfig.SigilMaster CONFIG =
            new LiteralTranslationRaceConfig.SigilMaster();

    public SigilMasterRace () {
        // Difficulty is a constant, not a config value.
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
        // The jump height is converted through JumpPowerHelper.defaultPlayer, not returned raw
        // like the other stats.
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
        // Ordered (min, max) from the config's starting magicule bounds.
        return Pair.of(CONFIG.startingMagiculeMin, CONFIG.startingMagiculeMax);
    }

    @Override
    public double getBaseSpiritualHealth() {
        return CONFIG.baseSpiritualHealth;
    }

    @Override
    public List<TensuraSkill> getIntrinsicSkills(Player entity) {
        // A new list on each call, holding one skill, QI_FLIGHT, resolved through get() at that
        // moment.
        List<TensuraSkill> skills = new ArrayList<>();
        skills.add(CultivationSkills.QI_FLIGHT.get());
        return skills;
    }

    @Nullable
    @Override
    public Race getDefaultEvolution(Player entity) {
        // This hook and the next two return null, so getNextEvolutions is the only place this
        // class lists its successors.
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
        List<Race> nextEvolutions = new ArrayList<>();
        // The two options are listed in this order, GOLDEN_CORE_RACE first, then SIGIL_SAINT_RACE.
        nextEvolutions.add(CultivationRaces.GOLDEN_CORE_RACE.get());
        nextEvolutions.add(CultivationRaces.SIGIL_SAINT_RACE.get());
        return nextEvolutions;
    }
    @Override
    public Map<EvolutionRequirement, Float> getEvolutionRequirements(ManasRaceInstance raceInstance, LivingEntity evolutionResource) {
        // Uses the base EvolutionRequirement.EPRequirement with 20_000, whereas SigilSaintRace and
        // SigilImmortalRealmRace use WanEPRequirement with 500000. Neither argument is read, and
        // Map.of returns an immutable single-entry map.
        return Map.of(new EvolutionRequirement.EPRequirement(20_000), 100f);
    }

    @Override
    public List<Race> getPreviousEvolutions(Player entity) {
        List<Race> list = new ArrayList<>();
        // TALISMAN_MASTER_RACE is the only listed predecessor.
        list.add(CultivationRaces.TALISMAN_MASTER_RACE.get());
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
     * These maps are static fields of this class, separate from the maps of the same name in the
     * other sigil races, so toggles made under SigilSaintRace are not visible here. A UUID with no
     * entry reads as false.
     */
    private static final Map<UUID, Boolean> doubleJumpEnabled = new HashMap<>();
    private static final Map<UUID, Boolean> hasDoubleJumped = new HashMap<>();

    // Toggles double jump for the player
    @Override
    public void raceAbility(Player player) {
        // Does nothing for a player who is dead, dying or asleep.
        if (player.isDeadOrDying() || player.isSleeping()) return;

        UUID playerId = player.getUUID();
        // An absent entry counts as disabled, so the first call enables the ability.
        boolean currentlyEnabled = doubleJumpEnabled.getOrDefault(playerId, false);

        if (currentlyEnabled) {

            doubleJumpEnabled.put(playerId, false);
            // The true argument routes the message to the action bar.
            player.displayClientMessage(
                    Component.translatable("renritix.ability.double_jump.disabled")
                            .withStyle(net.minecraft.ChatFormatting.RED),
                    true
            );
            // With null as the first argument, the sound goes to all nearby players, the user
            // included. The deactivate sound uses pitch 1.2 and the activate sound uses 1.0.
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
            // Twenty rising cloud particles scattered up to 0.25 blocks either way on X and Z; for
            // example, nextDouble 0.1 yields (0.1 - 0.5) * 0.5 = -0.2.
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
        // Returns false for a player who has never toggled.
        return doubleJumpEnabled.getOrDefault(playerId, false);
    }

    public void setDoubleJumped(UUID playerId) {
        // Records the extra jump as used, with no check of the toggle.
        hasDoubleJumped.put(playerId, true);
    }

    public void resetDoubleJump(Player player) {
        UUID playerId = player.getUUID();
        // Clears the used mark only while the toggle is enabled; if it is off, the map is left
        // unchanged.
        if (doubleJumpEnabled.getOrDefault(playerId, false)) {
            hasDoubleJumped.put(playerId, false);
        }
    }
}

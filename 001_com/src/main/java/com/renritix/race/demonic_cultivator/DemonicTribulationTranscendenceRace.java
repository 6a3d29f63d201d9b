/*
 * Defines a HARD-rated majin race that follows Demonic Great Ascension and leads only to Demonic
 * True Immortal. Each stat getter returns a field of one config object. Evolving onward splits its
 * weight across three requirements, one of them a kill count. The race ability toggles a
 * per-player double-jump flag held in static UUID-keyed maps. Those maps are shared by all
 * instances of this class but not with the other race classes. Callers query the flag with
 * isDoubleJumpEnabled and mark or clear a used jump with setDoubleJumped and resetDoubleJump.
 */
package com.renritix.race.demonic_cultivator;

import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.skill.IntrinsicSkills;
import com.github.jalrovia.tensura.util.JumpPowerHelper;
import com.mojang.datafixers.util.Pair;
import com.renritix.config.race.DemonicRaceConfig;
import com.renritix.race.requirement.HumanKillRequirement;
import com.renritix.race.requirement.SoulPointRequirement;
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

/**
 * Uses DemonicRaceConfig.DemonicTribulationTranscendence
 */
public class DemonicTribulationTranscendenceRace extends Race {
    /**
     * Created once at class load, and every getter below reads its fields, so tuning this race
     * happens in that config type.
     */
    private static final DemonicRaceConfig.DemonicTribulationTranscendence CONFIG =
        new DemonicRaceConfig.DemonicTribulationTranscendence();

    // 双重跳跃启用状态存储
    private static final Map<UUID, Boolean> doubleJumpEnabled = new HashMap<>();
    /**
     * Holds whether each player has used a double jump; setDoubleJumped stores true,
     * resetDoubleJump stores false, and entries are overwritten rather than removed.
     */
    private static final Map<UUID, Boolean> hasDoubleJumped = new HashMap<>();

    public DemonicTribulationTranscendenceRace() {
        // Same HARD tier as the True Immortal race that follows, one step above the INTERMEDIATE
        // Spirit Transformation race.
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
        // The stored jump value passes through JumpPowerHelper.defaultPlayer, so the config holds
        // that helper's input.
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
    public boolean isMajin() {
        return true;
    }

    public boolean isSpiritual() {
        return false;
    }

    public boolean isDivine() {
        return false;
    }

    @Override
    public List<TensuraSkill> getIntrinsicSkills(Player player) {
        List<TensuraSkill> list = new ArrayList<>();
        // Unlike Spirit Transformation, only scale armour is granted here, with no QI_FLIGHT.
        list.add(IntrinsicSkills.SCALE_ARMOR.get());
        return list;
    }

    // Never inherit another race directly
    @Nullable
    @Override
    public Race getDefaultEvolution(Player player) {
        // The direct, awakening and harvest-festival hooks all return null, leaving
        // getNextEvolutions as the only place a successor is named.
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
        // A new list is built on each call, so a caller changing it does not affect later calls.
        List<Race> nextEvolutions = new ArrayList<>();
        nextEvolutions.add(CultivationRaces.DEMONIC_TRUE_IMMORTAL_RACE.get());
        return nextEvolutions;
    }

    /**
     * The weights 50, 25 and 25 add up to 100, and the currency requirement alone carries as much
     * weight as the other two combined.
     */
    @Override
    public Map<EvolutionRequirement, Float> getEvolutionRequirements(ManasRaceInstance previous, LivingEntity entity) {
        return Map.of(
            new WanEPRequirement(1000000.0), 50f,      // 百万W元气点，50%
            new SoulPointRequirement(4000000), 25f,     // 400万S魂点，25%
            new HumanKillRequirement(100), 25f          // 击杀100+人类，25%
        );
    }

    @Override
    public List<Race> getPreviousEvolutions(Player player) {
        List<Race> list = new ArrayList<>();
        list.add(CultivationRaces.DEMONIC_GREAT_ASCENSION_RACE.get());
        return list;
    }

    // 种族技能：双重跳跃开关
    @Override
    public void raceAbility(Player player) {
        // Returning early here leaves the flag untouched and gives the player no message, sound or
        // particles.
        if (player.isDeadOrDying() || player.isSleeping()) return;

        UUID playerId = player.getUUID();
        // With no stored entry the flag reads as off, so the first use enables double jump and
        // each later use flips it.
        boolean currentlyEnabled = doubleJumpEnabled.getOrDefault(playerId, false);

        if (currentlyEnabled) {
            doubleJumpEnabled.put(playerId, false);
            // The true argument shows the text in the action bar instead of chat.
            player.displayClientMessage(Component.translatable("renritix.ability.double_jump.disabled").withStyle(ChatFormatting.RED), true);
            // Passing null as the player means the sound is not withheld from anyone, including
            // the user; the deactivate pitch of 1.2 sets it apart from the activate pitch of 1.0.
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.BEACON_DEACTIVATE, SoundSource.PLAYERS, 0.6f, 1.2f);
        } else {
            doubleJumpEnabled.put(playerId, true);
            player.displayClientMessage(Component.translatable("renritix.ability.double_jump.enabled").withStyle(ChatFormatting.GREEN), true);
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.BEACON_ACTIVATE, SoundSource.PLAYERS, 0.6f, 1.0f);

            // Twenty smoke particles rise at 0.1 per tick from foot height, each shifted on X and
            // Z by (nextDouble() - 0.5) * 0.5, a range of -0.25 to 0.25. A roll of 0.1, for
            // example, gives -0.2.
            for (int i = 0; i < 20; i++) {
                player.level().addParticle(ParticleTypes.SMOKE,
                    player.getX() + (player.getRandom().nextDouble() - 0.5) * 0.5,
                    player.getY(),
                    player.getZ() + (player.getRandom().nextDouble() - 0.5) * 0.5,
                    0, 0.1, 0);
            }
        }
    }

    public boolean isDoubleJumpEnabled(UUID playerId) {
        // Because the map is static, any instance of this class gives the same answer for a UUID,
        // and an unseen UUID gives false.
        return doubleJumpEnabled.getOrDefault(playerId, false);
    }

    public void setDoubleJumped(UUID playerId) {
        hasDoubleJumped.put(playerId, true);
    }

    public void resetDoubleJump(Player player) {
        UUID playerId = player.getUUID();
        // The key is kept with false rather than removed.
        hasDoubleJumped.put(playerId, false);
    }
}

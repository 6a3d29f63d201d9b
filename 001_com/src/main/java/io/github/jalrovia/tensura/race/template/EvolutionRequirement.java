/*
 * Defines the conditions a race can set for evolving into it, each giving a progress value and a
 * line for the evolution menu. Most subclasses divide what the entity has by a stored target and
 * do not cap the result at 1, so capping and weighting are left to the race that sums them. The
 * skill requirement answers only 0 or 1. The item and boss requirements give 0 for any entity that
 * is not a player, and item use needs a server player.
 */
package io.github.jalrovia.tensura.race.template;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.registry.TensuraStats;

import io.github.jalrovia.manascore.race.api.ManasRaceInstance;

import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

import org.jetbrains.annotations.Nullable;

/**
 * One condition toward evolving into a race. A race maps each of its requirements to a weight;
 * the evolution percentage is the sum of weight times progress, progress counted up to 1.
 */
public abstract class EvolutionRequirement {
    /**
     * How far the entity is toward this requirement, 1 meaning met. Previous is the entity's race
     * at the time, or null when it has none.
     */
    public abstract float getProgress(@Nullable ManasRaceInstance previous, LivingEntity entity);

    /**
     * Every subclass builds this line from a translation key under tensura.evolution_menu and
     * passes its target or skill name as arguments.
     */
    public abstract Component getRequirementComponent(@Nullable ManasRaceInstance previous, LivingEntity entity);

    /**
     * Reaching an amount of EP.
     */
    public static class EPRequirement extends EvolutionRequirement {
        private final double requirement;

        public EPRequirement(double requirement) {
            this.requirement = requirement;
        }

        /**
         * This is a plain ratio of the entity's EP to the target. 750 EP against 1000 gives 0.75,
         * and 2000 EP gives 2.0, since nothing caps it here.
         */
        public float getProgress(@Nullable ManasRaceInstance previous, LivingEntity entity) {
            return (float) (TensuraEPCapability.getEP(entity) / this.requirement);
        }

        public Component getRequirementComponent(@Nullable ManasRaceInstance previous, LivingEntity entity) {
            return Component.translatable("tensura.evolution_menu.ep_requirement", this.requirement);
        }
    }

    /**
     * Having used (eaten, drunk) an item a number of times, as the player's item-used statistic
     * counts it.
     */
    public static class ItemConsumeRequirement extends EvolutionRequirement {
        private final Item item;
        private final int amount;

        public ItemConsumeRequirement(Item item, int amount) {
            this.item = item;
            this.amount = amount;
        }

        public float getProgress(@Nullable ManasRaceInstance previous, LivingEntity entity) {
            // Anything other than a ServerPlayer counts as 0, and that includes a client-side
            // player.
            if (!(entity instanceof ServerPlayer player)) return 0.0F;
            // The cast applies to the statistic before the division, so the division is done in
            // float. Three uses against a target of 4 give 0.75 rather than the 0 an integer
            // division would give.
            return (float) player.m_8951_().getValue(Stats.ITEM_USED, this.item) / this.amount;
        }

        public Component getRequirementComponent(@Nullable ManasRaceInstance previous, LivingEntity entity) {
            return Component.translatable("tensura.evolution_menu.consume_requirement", this.amount, Component.translatable(this.item.getDescriptionId()));
        }
    }

    /**
     * Carrying a number of an item in the inventory.
     */
    public static class ItemCarryingRequirement extends EvolutionRequirement {
        private final Item item;
        private final int amount;

        public ItemCarryingRequirement(Item item, int amount) {
            this.item = item;
            this.amount = amount;
        }

        public float getProgress(@Nullable ManasRaceInstance previous, LivingEntity entity) {
            // This requirement accepts any Player, unlike the consume requirement, so it can be
            // computed on either side.
            if (!(entity instanceof Player player)) return 0.0F;
            // The item is counted across the whole inventory, so 10 carried against a target of 16
            // gives 0.625.
            return (float) player.getInventory().countItem(this.item) / this.amount;
        }

        public Component getRequirementComponent(@Nullable ManasRaceInstance previous, LivingEntity entity) {
            return Component.translatable("tensura.evolution_menu.carry_requirement", this.amount, Component.translatable(this.item.getDescriptionId()));
        }
    }

    /**
     * Having killed a number of bosses.
     */
    public static class BossRequirement extends EvolutionRequirement {
        private final int amount;

        public BossRequirement(int amount) {
            this.amount = amount;
        }

        public float getProgress(@Nullable ManasRaceInstance previous, LivingEntity entity) {
            if (!(entity instanceof Player player)) return 0.0F;
            // Boss kills come from the mod's stats, so 1 kill against a target of 3 gives about
            // 0.333.
            return (float) TensuraStats.getBossKilled(player) / this.amount;
        }

        public Component getRequirementComponent(@Nullable ManasRaceInstance previous, LivingEntity entity) {
            return Component.translatable("tensura.evolution_menu.boss_requirement", this.amount);
        }
    }

    /**
     * Holding a skill, or having it mastered.
     */
    public static class AbilityRequirement extends EvolutionRequirement {
        private final ManasSkill skill;
        private final boolean mastered;

        public AbilityRequirement(ManasSkill skill, boolean mastered) {
            this.skill = skill;
            this.mastered = mastered;
        }

        public float getProgress(@Nullable ManasRaceInstance previous, LivingEntity entity) {
            // The skill is looked up in the entity's skill storage, so any living entity can meet
            // this requirement, not only a player.
            Optional<ManasSkillInstance> instance = SkillAPI.getSkillsFrom(entity).getSkill(this.skill);
            // A missing skill and a skill with negative mastery both count as not held.
            if (instance.isEmpty() || instance.get().getMastery() < 0) return 0.0F;
            // Progress is all or nothing. It is 1 when the skill is held and mastery is either not
            // required or isMastered confirms it; otherwise it is 0.
            return !this.mastered || instance.get().isMastered(entity) ? 1.0F : 0.0F;
        }

        public Component getRequirementComponent(@Nullable ManasRaceInstance previous, LivingEntity entity) {
            // The menu key is chosen by whether mastery is required, and the skill's name is the
            // only argument.
            return Component.translatable(this.mastered ? "tensura.evolution_menu.mastery_requirement" : "tensura.evolution_menu.skill_requirement", this.skill.getName());
        }
    }
}

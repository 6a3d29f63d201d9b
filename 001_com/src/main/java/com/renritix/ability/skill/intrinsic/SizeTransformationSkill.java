/*
 * Lets a player resize by scrolling while holding the skill key, charging magicule for each
 * applied change. Sizes are "levels" from 0.3 to 10, where a level is the SCALE attribute base
 * times 5, so base 1.0 is level 5. The chosen level is saved in the skill instance tag under
 * "size" and applied as transient modifiers on SCALE, and on attack damage and interaction range
 * when above the race default. onPressed clears a scroll flag, onScroll sets it and onRelease
 * reads it to decide on a hint. The nested handler resets size on death, respawn and clone, and
 * re-applies the saved level at login, since transient modifiers are not written to save data.
 */
package com.renritix.ability.skill.intrinsic;

import com.renritix.ability.skill.base.LegacySkill;
import com.renritix.registry.skill.CultivationSkills;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.skill.Skill;
import io.github.jalrovia.tensura.storage.TensuraStorages;
import io.github.jalrovia.tensura.storage.ep.IExistence;

import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * 变化体型技能
 * 允许玩家在 0.3 到 10 级之间调整体型
 * 
 * 操作方式：
 * - 按住技能键并滚动滚轮调整体型，每次滚动立即应用
 * - 松开技能键时若未滚动，则显示使用提示
 * 
 * 限制：
 * - 每次改变体型消耗3500魔素
 * - 与种族默认尺寸相差小于0.3级时会自动回到原始等级
 * - 大于种族默认尺寸时会增加攻击力和攻击距离
 */
public class SizeTransformationSkill extends LegacySkill {
    /**
     * Fixed IDs let each modifier be found and removed before it is re-added; the nested handler
     * uses the same three IDs, so both paths act on the same modifiers.
     */
    private static final ResourceLocation SCALE_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath(
        "renritix", "size_transformation_scale");
    private static final ResourceLocation DAMAGE_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath(
        "renritix", "size_transformation_damage");
    private static final ResourceLocation REACH_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath(
        "renritix", "size_transformation_reach");
    /**
     * Bounds in levels, not in SCALE values: 0.3 and 10 correspond to SCALE base 0.06 and 2.0.
     */
    private static final float MIN_SIZE = 0.3f;
    private static final float MAX_SIZE = 10.0f;
    private static final double MAGICULE_COST = 3500.0;
    /**
     * A clamped result closer than this to the race default is replaced by the default itself.
     */
    private static final double SNAP_THRESHOLD = 0.3;
    private static final String SCROLL_USED_TAG = "ScrollUsed";
    /**
     * Bonuses reached at MAX_SIZE; smaller sizes get a linear share.
     */
    private static final double MAX_DAMAGE_BONUS = 30.0;
    private static final double MAX_REACH_BONUS = 2.5;

    public SizeTransformationSkill() {
        super(Skill.SkillType.INTRINSIC);
    }

    @Override
    public ResourceLocation getSkillIcon() {
        return ResourceLocation.fromNamespaceAndPath("renritix",
                "textures/skill/intrinsic/size_transformation.png");
    }

    @Override
    public boolean canBeToggled(ManasSkillInstance instance, LivingEntity entity) {
        return false;
    }

    @Override
    public boolean canScroll(ManasSkillInstance instance, LivingEntity entity, int mode) {
        return true;
    }

    @Override
    public boolean canTick(ManasSkillInstance instance, LivingEntity entity) {
        return false;
    }

    @Override
    public void onPressed(ManasSkillInstance instance, LivingEntity entity) {
        // Cleared at each press so onRelease can tell whether any scroll happened during this
        // hold.
        CompoundTag tag = instance.getOrCreateTag();
        tag.putBoolean(SCROLL_USED_TAG, false);
    }

    @Override
    public void onScroll(ManasSkillInstance instance, LivingEntity entity, double delta) {
        if (!(entity instanceof Player player)) {
            return;
        }

        CompoundTag tag = instance.getOrCreateTag();
        // Set before the no-change and cost checks, so a scroll that is rejected or changes
        // nothing still suppresses the release hint.
        tag.putBoolean(SCROLL_USED_TAG, true);

        float raceDefaultSize = getRaceDefaultSize(player);
        // With no saved level the player is taken to be at the race default.
        float currentSize = tag.contains("size") ? (float) tag.getDouble("size") : raceDefaultSize;
        // Each scroll unit moves half a level, and negative delta shrinks; e.g. 5.0 with delta 1
        // gives 5.5.
        float newSize = (float) (currentSize + delta * 0.5);

        if (newSize > MAX_SIZE) {
            newSize = MAX_SIZE;
        } else if (newSize < MIN_SIZE) {
            newSize = MIN_SIZE;
        }

        // Runs after clamping, so the snap wins; e.g. default 9.8 and current 9.8 scrolled up
        // gives 10.3, clamped to 10.0, which is within 0.2 of 9.8 and so snaps back to 9.8.
        if (Math.abs(newSize - raceDefaultSize) < SNAP_THRESHOLD) {
            newSize = raceDefaultSize;
        }

        // Stops scrolls that change nothing, such as scrolling up at MAX_SIZE, before any magicule
        // is charged.
        if (Math.abs(currentSize - newSize) < 0.01f) {
            return;
        }

        final float finalNewSize = newSize;

        IExistence existence = TensuraStorages.getExistenceFrom(player);
        // The full cost applies to every accepted step, whatever its size; with less than 3500 the
        // size stays unchanged.
        if (existence.getMagicule() < MAGICULE_COST) {
            player.displayClientMessage(Component.translatable("renritix.skill.size_transformation.insufficient_magicule")
                    .withStyle(ChatFormatting.RED), true);
            return;
        }

        existence.setMagicule(existence.getMagicule() - MAGICULE_COST);
        existence.markDirty();

        // Saved before the modifiers are applied; restoreSavedSize reads this value at login.
        tag.putDouble("size", finalNewSize);
        instance.markDirty();

        applySizeModifier(player, finalNewSize);

        Component sizeDesc;
        // The checks run in order, so a race default above 5 still reports as original rather than
        // towering; e.g. 7.0 away from default is towering, 0.5 is tiny and 3.0 is balanced.
        if (Math.abs(finalNewSize - raceDefaultSize) < 0.01f) {
            sizeDesc = Component.translatable("renritix.skill.size_transformation.original",
                    String.format("%.1f", finalNewSize));
        } else if (finalNewSize > 5.0f) {
            sizeDesc = Component.translatable("renritix.skill.size_transformation.towering",
                    String.format("%.1f", finalNewSize));
        } else if (finalNewSize < 1.0f) {
            sizeDesc = Component.translatable("renritix.skill.size_transformation.tiny",
                    String.format("%.1f", finalNewSize));
        } else {
            sizeDesc = Component.translatable("renritix.skill.size_transformation.balanced",
                    String.format("%.1f", finalNewSize));
        }
        player.displayClientMessage(sizeDesc.copy().withStyle(ChatFormatting.GOLD), true);

    }

    /**
     * 获取种族默认尺寸（SCALE 属性基础值乘以5，无该属性时为5）
     * @param player 玩家
     * @return 种族默认尺寸
     */
    private float getRaceDefaultSize(Player player) {
        // Reads the base value, so this skill's own ADD_VALUE modifier does not shift the default;
        // e.g. base 1.2 gives level 6.0.
        AttributeInstance scaleAttribute = player.getAttribute(Attributes.SCALE);
        if (scaleAttribute != null) {
            return (float) (scaleAttribute.getBaseValue() * 5.0);
        }
        return 5.0f;
    }

    /**
     * 应用尺寸修改器到玩家
     * @param player 玩家
     * @param targetSize 目标尺寸（0.3到10.0等级）
     */
    private void applySizeModifier(Player player, float targetSize) {
        AttributeInstance scaleAttribute = player.getAttribute(Attributes.SCALE);
        if (scaleAttribute == null) {
            return;
        }

        // Removing first means a later add under the same ID replaces the modifier instead of
        // stacking it.
        scaleAttribute.removeModifier(SCALE_MODIFIER_ID);

        // Attack bonuses are always cleared here, so shrinking or returning to default leaves none
        // behind.
        removeAttackModifiers(player);

        float raceDefaultSize = getRaceDefaultSize(player);
        float sizeChange = targetSize - raceDefaultSize;

        // At the default only the base values remain, with no zero-valued modifiers left on the
        // attributes.
        if (Math.abs(sizeChange) < 0.01f) {
            return;
        }

        // Converts a level difference to a SCALE difference; e.g. target 7.5 with default 5.0 adds
        // 0.5, taking SCALE from 1.0 to 1.5.
        double attributeChange = sizeChange / 5.0;

        AttributeModifier scaleModifier = new AttributeModifier(
                SCALE_MODIFIER_ID,
                attributeChange,
                AttributeModifier.Operation.ADD_VALUE
        );
        scaleAttribute.addTransientModifier(scaleModifier);

        // 应用攻击相关修改器（最大尺寸时+30攻击力和+2.5攻击距离）
        applyAttackModifiers(player, targetSize, raceDefaultSize);
    }

    /**
     * 应用攻击相关修改器（伤害加成和攻击距离）
     * @param player 玩家
     * @param currentSize 当前尺寸
     * @param raceDefaultSize 种族默认尺寸
     */
    private void applyAttackModifiers(Player player, float currentSize, float raceDefaultSize) {
        // Only growth past the default grants bonuses; shrinking gives no penalty.
        if (currentSize <= raceDefaultSize) {
            return;
        }

        // Linear between default and MAX_SIZE; e.g. default 5.0 and size 7.5 gives 2.5/5.0 = 0.5,
        // so +15 damage and +1.25 reach.
        double sizeRatio = (currentSize - raceDefaultSize) / (MAX_SIZE - raceDefaultSize);
        sizeRatio = Math.min(1.0, Math.max(0.0, sizeRatio));

        AttributeInstance attackAttribute = player.getAttribute(Attributes.ATTACK_DAMAGE);
        if (attackAttribute != null) {
            double damageBonus = sizeRatio * MAX_DAMAGE_BONUS;
            AttributeModifier damageModifier = new AttributeModifier(
                    DAMAGE_MODIFIER_ID,
                    damageBonus,
                    AttributeModifier.Operation.ADD_VALUE
            );
            attackAttribute.addTransientModifier(damageModifier);
        }

        AttributeInstance reachAttribute = player.getAttribute(Attributes.ENTITY_INTERACTION_RANGE);
        if (reachAttribute != null) {
            double reachBonus = sizeRatio * MAX_REACH_BONUS;
            AttributeModifier reachModifier = new AttributeModifier(
                    REACH_MODIFIER_ID,
                    reachBonus,
                    AttributeModifier.Operation.ADD_VALUE
            );
            reachAttribute.addTransientModifier(reachModifier);
        }
    }

    /**
     * 移除攻击相关修改器（伤害和攻击距离）
     * @param player 玩家
     */
    private void removeAttackModifiers(Player player) {
        // Each attribute is null-checked on its own, so one missing attribute does not block
        // removal from the other.
        AttributeInstance attackAttribute = player.getAttribute(Attributes.ATTACK_DAMAGE);
        if (attackAttribute != null) {
            attackAttribute.removeModifier(DAMAGE_MODIFIER_ID);
        }

        AttributeInstance reachAttribute = player.getAttribute(Attributes.ENTITY_INTERACTION_RANGE);
        if (reachAttribute != null) {
            reachAttribute.removeModifier(REACH_MODIFIER_ID);
        }
    }

    /**
     * 移除尺寸修改器
     * @param player 玩家
     */
    private void removeSizeModifier(Player player) {
        // Clears the scale modifier and both attack modifiers together, leaving only base values.
        AttributeInstance scaleAttribute = player.getAttribute(Attributes.SCALE);
        if (scaleAttribute != null) {
            scaleAttribute.removeModifier(SCALE_MODIFIER_ID);
        }

        removeAttackModifiers(player);
    }

    @Override
    public void onToggleOn(ManasSkillInstance instance, LivingEntity entity) {
    }

    @Override
    public void onToggleOff(ManasSkillInstance instance, LivingEntity entity) {

    }

    @Override
    public void onRelease(ManasSkillInstance instance, LivingEntity entity, int heldTicks) {
        if (!(entity instanceof Player)) {
            return;
        }

        CompoundTag tag = instance.getOrCreateTag();
        // False means the key was pressed and released with no scroll in between.
        boolean scrollUsed = tag.getBoolean(SCROLL_USED_TAG);

        if (!scrollUsed) {
            Player player = (Player) entity;
            player.displayClientMessage(Component.translatable("renritix.skill.size_transformation.usage_hint")
                    .withStyle(ChatFormatting.YELLOW), true);
        }

        // Reset so the flag cannot carry over into the next hold.
        tag.putBoolean(SCROLL_USED_TAG, false);
    }

    /**
     * 事件处理内部类，用于处理死亡、重生和登录事件
     */
    @EventBusSubscriber(modid = "renritix", bus = EventBusSubscriber.Bus.GAME)
    public static class PlayerEventHandler {
        /**
         * Static handlers on the game event bus, which cannot reach a skill instance's methods, so
         * the nested class keeps its own copies of the helpers; on death the player returns to the
         * race default.
         */
        @SubscribeEvent
        public static void onPlayerDeath(LivingDeathEvent event) {
            LivingEntity entity = event.getEntity();
            if (entity instanceof Player player) {
                restoreToRaceDefault(player);
            }
        }

        @SubscribeEvent
        public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
            Player player = event.getEntity();
            // Respawn clears the modifiers again and resets the saved level on the respawned
            // player.
            forceCleanupAllModifiers(player);
        }

        @SubscribeEvent
        public static void onPlayerClone(net.neoforged.neoforge.event.entity.player.PlayerEvent.Clone event) {
            // Only clones caused by death are reset; other clones keep their saved level.
            if (event.isWasDeath()) {
                Player newPlayer = event.getEntity();
                forceCleanupAllModifiers(newPlayer);
            }
        }

        @SubscribeEvent
        public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
            Player player = event.getEntity();
            // Transient modifiers do not persist, so at login the saved level is turned back into
            // modifiers.
            restoreSavedSize(player);
        }

         /**
          * Removes all three modifiers, then resets the saved level; any exception from the skill
          * lookup is caught and ignored, so refreshDimensions still runs.
          */
         private static void forceCleanupAllModifiers(Player player) {
            AttributeInstance scaleAttribute = player.getAttribute(Attributes.SCALE);
            if (scaleAttribute != null) {
                scaleAttribute.removeModifier(SCALE_MODIFIER_ID);
            }

            AttributeInstance attackAttribute = player.getAttribute(Attributes.ATTACK_DAMAGE);
            if (attackAttribute != null) {
                attackAttribute.removeModifier(DAMAGE_MODIFIER_ID);
            }

            AttributeInstance reachAttribute = player.getAttribute(Attributes.ENTITY_INTERACTION_RANGE);
            if (reachAttribute != null) {
                reachAttribute.removeModifier(REACH_MODIFIER_ID);
            }

            try {
                Optional<ManasSkillInstance> optional = SkillAPI.getSkillsFrom(player).getSkill(CultivationSkills.SIZE_TRANSFORMATION.get());
                if (optional.isPresent()) {
                    ManasSkillInstance instance = optional.get();
                    CompoundTag tag = instance.getOrCreateTag();
                    float raceDefaultSize = getRaceDefaultSize(player);
                    // Writing the default instead of removing the key means a later login sees a
                    // level equal to the default and applies nothing.
                    tag.putDouble("size", raceDefaultSize);
                    instance.markDirty();
                }
            } catch (Exception e) {
            }

            // Recomputes the player's bounding box so it matches the SCALE value that remains.
            player.refreshDimensions();
        }

        private static void restoreToRaceDefault(Player player) {
            AttributeInstance scaleAttribute = player.getAttribute(Attributes.SCALE);
            if (scaleAttribute != null) {
                scaleAttribute.removeModifier(SCALE_MODIFIER_ID);
            }

            removeAttackModifiersStatic(player);

            // Unlike forceCleanupAllModifiers, this lookup is not wrapped in a try block.
            Optional<ManasSkillInstance> optional = SkillAPI.getSkillsFrom(player).getSkill(CultivationSkills.SIZE_TRANSFORMATION.get());
            if (optional.isPresent()) {
                ManasSkillInstance instance = optional.get();
                CompoundTag tag = instance.getOrCreateTag();

                float raceDefaultSize = getRaceDefaultSize(player);
                tag.putDouble("size", raceDefaultSize);
                instance.markDirty();
            }

            player.refreshDimensions();
        }

        private static void restoreSavedSize(Player player) {
            Optional<ManasSkillInstance> optional = SkillAPI.getSkillsFrom(player).getSkill(CultivationSkills.SIZE_TRANSFORMATION.get());
            if (optional.isPresent()) {
                ManasSkillInstance instance = optional.get();
                CompoundTag tag = instance.getOrCreateTag();

                // A player who never scrolled has no saved level and keeps the base values.
                if (tag.contains("size")) {
                    float savedSize = (float) tag.getDouble("size");

                    float raceDefaultSize = getRaceDefaultSize(player);
                    // A saved level within 0.01 of the current default adds no modifiers.
                    if (Math.abs(savedSize - raceDefaultSize) > 0.01f) {
                        AttributeInstance scaleAttribute = player.getAttribute(Attributes.SCALE);
                        if (scaleAttribute != null) {
                            scaleAttribute.removeModifier(SCALE_MODIFIER_ID);
                            float sizeChange = savedSize - raceDefaultSize;
                            // Uses the default read at login, so if the SCALE base changed since
                            // saving, the offset changes too; e.g. saved 7.5 with default now 6.0
                            // adds 0.3.
                            double attributeChange = sizeChange / 5.0;

                            AttributeModifier scaleModifier = new AttributeModifier(
                                    SCALE_MODIFIER_ID,
                                    attributeChange,
                                    AttributeModifier.Operation.ADD_VALUE
                            );
                            scaleAttribute.addTransientModifier(scaleModifier);

                            // Bonuses are rebuilt from the saved level with the same linear ratio
                            // as in onScroll.
                            applyAttackModifiersStatic(player, savedSize, raceDefaultSize);
                        }
                    }
                }
            }
        }

        /**
         * Same formula as applyAttackModifiers, applied from static context: no bonus at or below
         * the default, and the ratio clamped to 0–1.
         */
        private static void applyAttackModifiersStatic(Player player, float currentSize, float raceDefaultSize) {
            if (currentSize <= raceDefaultSize) {
                return;
            }

            double sizeRatio = (currentSize - raceDefaultSize) / (MAX_SIZE - raceDefaultSize);
            sizeRatio = Math.min(1.0, Math.max(0.0, sizeRatio));

            AttributeInstance attackAttribute = player.getAttribute(Attributes.ATTACK_DAMAGE);
            if (attackAttribute != null) {
                double damageBonus = sizeRatio * MAX_DAMAGE_BONUS;
                AttributeModifier damageModifier = new AttributeModifier(
                        DAMAGE_MODIFIER_ID,
                        damageBonus,
                        AttributeModifier.Operation.ADD_VALUE
                );
                attackAttribute.addTransientModifier(damageModifier);
            }

            AttributeInstance reachAttribute = player.getAttribute(Attributes.ENTITY_INTERACTION_RANGE);
            if (reachAttribute != null) {
                double reachBonus = sizeRatio * MAX_REACH_BONUS;
                AttributeModifier reachModifier = new AttributeModifier(
                        REACH_MODIFIER_ID,
                        reachBonus,
                        AttributeModifier.Operation.ADD_VALUE
                );
                reachAttribute.addTransientModifier(reachModifier);
            }
        }

        /**
         * Same null-checked removal as removeAttackModifiers, for use from static context.
         */
        private static void removeAttackModifiersStatic(Player player) {
            AttributeInstance attackAttribute = player.getAttribute(Attributes.ATTACK_DAMAGE);
            if (attackAttribute != null) {
                attackAttribute.removeModifier(DAMAGE_MODIFIER_ID);
            }

            AttributeInstance reachAttribute = player.getAttribute(Attributes.ENTITY_INTERACTION_RANGE);
            if (reachAttribute != null) {
                reachAttribute.removeModifier(REACH_MODIFIER_ID);
            }
        }

        /**
         * Same as the outer getRaceDefaultSize: the SCALE base times 5, or 5.0 when the player has
         * no SCALE attribute.
         */
        private static float getRaceDefaultSize(Player player) {
            AttributeInstance scaleAttribute = player.getAttribute(Attributes.SCALE);
            if (scaleAttribute != null) {
                return (float) (scaleAttribute.getBaseValue() * 5.0);
            }
            return 5.0f;
        }
    }
}

/*
 * Using this item on the server teaches the player the ALCHEMY_PRODIGY skill if they lack it;
 * otherwise it raises that skill's mastery by a fifth of its maximum, capped at the maximum. Each
 * successful path shows a message and uses up one item unless the player has instabuild. A failed
 * learn or a missing skill instance returns fail and keeps the item. Any other exception outside
 * the inner mastery block shows a use_failed message that carries the exception's text.
 */
package com.renritix.item;

import com.renritix.ability.skill.unique.AlchemyProdigySkill;
import com.renritix.registry.skill.CultivationSkills;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.SkillUtils;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * 《丹道至经》- 使用时教授/提升"丹道奇才"技能
 */
public class TheSupremeAlchemyCanonItem extends Item {

    public TheSupremeAlchemyCanonItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.getItemInHand(hand);

        if (!level.isClientSide) {
            try {
                // 检查玩家是否已拥有"炼药大师"技能
                boolean hasSkill = SkillUtils.hasSkill(player, CultivationSkills.ALCHEMY_PRODIGY.get());
                
                // When learnSkill returns false, the result is fail and the item is not consumed.
                if (!hasSkill) {
                    // 尝试学习"炼药大师"技能
                    boolean learned = SkillAPI.getSkillsFrom(player)
                            .learnSkill(CultivationSkills.ALCHEMY_PRODIGY.get());
                    
                    if (learned) {
                        player.displayClientMessage(
                                Component.translatable("renritix.item.the_supreme_alchemy_canon.learned"), 
                                true
                        );
                        
                        // 消耗物品
                        if (!player.getAbilities().instabuild) {
                            itemStack.shrink(1);
                        }
                        
                        return InteractionResultHolder.success(itemStack);
                    } else {
                        player.displayClientMessage(
                                Component.translatable("renritix.item.the_supreme_alchemy_canon.learn_failed"), 
                                true
                        );
                        return InteractionResultHolder.fail(itemStack);
                    }
                } else {
                    // 已拥有技能，提升熟练度
                    ManasSkillInstance skillInstance = SkillUtils.getSkillOrNull(player, CultivationSkills.ALCHEMY_PRODIGY.get());
                    
                    // This covers the case where hasSkill reported the skill but no instance could
                    // be fetched. The item is kept.
                    if (skillInstance == null) {
                        player.displayClientMessage(
                                Component.translatable("renritix.item.the_supreme_alchemy_canon.instance_failed"), 
                                true
                        );
                        return InteractionResultHolder.fail(itemStack);
                    }
                    
                    try {
                        // 获取当前熟练度并增加20%最大熟练度
                        int currentMastery = (int) skillInstance.getMastery();
                        int maxMastery = ((AlchemyProdigySkill) CultivationSkills.ALCHEMY_PRODIGY.get()).getMaxMastery();
                        // With a maximum of 100 the increase is 20, and a current 90 becomes
                        // min(100, 110) = 100. With a maximum of 7 the increase is (int) 1.4 = 1,
                        // and with a maximum of 4 it is 0.
                        int masteryIncrease = (int) (maxMastery * 0.2); // 增加20%最大熟练度
                        int newMastery = Math.min(maxMastery, currentMastery + masteryIncrease);
                        // The mastery is set and marked dirty before updateSkill is called, so the
                        // update sees the new value.
                        skillInstance.setMastery(newMastery);
                        skillInstance.markDirty();
                        
                        // 更新技能状态
                        SkillAPI.getSkillsFrom(player).updateSkill(skillInstance, true);
                        
                        // 检查是否达到最大熟练度
                        if (newMastery >= maxMastery) {
                            // This also runs on every later use once mastery is already at the
                            // maximum, because newMastery then equals maxMastery again.
                            skillInstance.onSkillMastered(player);
                            // Passing false sends this message to chat, while the other messages
                            // use the action bar.
                            player.displayClientMessage(
                                    Component.translatable("renritix.item.the_supreme_alchemy_canon.mastered"), 
                                    false
                            );
                        } else {
                            player.displayClientMessage(
                                    Component.translatable("renritix.item.the_supreme_alchemy_canon.progress"), 
                                    true
                            );
                        }
                        
                        // 消耗物品
                        if (!player.getAbilities().instabuild) {
                            itemStack.shrink(1);
                        }
                        
                        return InteractionResultHolder.success(itemStack);
                    } catch (Exception e) {
                        // 出错时仍提示进度并消耗物品
                        player.displayClientMessage(
                                Component.translatable("renritix.item.the_supreme_alchemy_canon.progress"), 
                                true
                        );
                        
                        // 消耗物品
                        if (!player.getAbilities().instabuild) {
                            itemStack.shrink(1);
                        }
                        
                        // This returns the same success as the normal path. Whether the mastery
                        // actually changed depends on which step threw, for example setMastery has
                        // already run if updateSkill throws.
                        return InteractionResultHolder.success(itemStack);
                    }
                }
            } catch (Exception e) {
                // This catch covers hasSkill, learnSkill, getSkillOrNull and the outer flow. It
                // returns fail without consuming the item.
                player.displayClientMessage(
                        Component.translatable("renritix.item.the_supreme_alchemy_canon.use_failed", e.getMessage()), 
                        true
                );
                return InteractionResultHolder.fail(itemStack);
            }
        }

        // Every server branch returns above, so only the client reaches this line, where
        // sidedSuccess gives success.
        return InteractionResultHolder.sidedSuccess(itemStack, level.isClientSide());
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        super.appendHoverText(stack, context, tooltip, flag);
        tooltip.add(Component.translatable("renritix.item.the_supreme_alchemy_canon.tooltip1"));
        tooltip.add(Component.translatable("renritix.item.the_supreme_alchemy_canon.tooltip2"));
        // The empty component adds a blank separator line to the tooltip.
        tooltip.add(Component.empty());
        tooltip.add(Component.translatable("renritix.item.the_supreme_alchemy_canon.usage"));
        tooltip.add(Component.translatable("renritix.item.the_supreme_alchemy_canon.usage_learn"));
        tooltip.add(Component.translatable("renritix.item.the_supreme_alchemy_canon.usage_mastery"));
    }
}

/*
 * A talisman item that may carry a countdown in its custom data. The tooltip shows the remaining
 * minutes and a coloured ten-cell bar from that data. Using the item on a block spawns a
 * MonsterGatheringTalismanEntity at the clicked point on the server and hands the stored remaining
 * ticks to it. Outside creative mode, one item is consumed per use.
 */
package com.renritix.item;

import com.renritix.entity.MonsterGatheringTalismanEntity;
import com.renritix.registry.EntityRegistry;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class MonsterGatheringTalismanItem extends Item {
    private static final String PROGRESS_CHAR = "■";
    private static final int PROGRESS_BAR_LENGTH = 10;

    public MonsterGatheringTalismanItem(Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag tooltipFlag) {
        tooltip.add(Component.translatable("item.renritix.monster_gathering_talisman.desc").withStyle(ChatFormatting.GRAY));
        tooltip.add(Component.translatable("item.renritix.monster_gathering_talisman.pickup").withStyle(ChatFormatting.DARK_GRAY));
        
        // copyTag returns a copy, so reading the data here never changes the stack. Without a
        // RemainingTicks entry, only the two description lines and the default lines are shown.
        CompoundTag tag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        if (tag != null && tag.contains("RemainingTicks")) {
            int remainingTicks = tag.getInt("RemainingTicks");
            float percentRemaining = tag.getFloat("PercentageRemaining");
            // Converts ticks to whole minutes at 1200 ticks per minute, truncating. For example,
            // 3599 ticks shows 2.
            int minutes = remainingTicks / 1200;
            tooltip.add(Component.translatable("item.renritix.monster_gathering_talisman.time_left", minutes)
                .withStyle(ChatFormatting.GOLD));
            
            ChatFormatting color;
            // The thresholds are strict: exactly 0.7 is yellow, and 0.2 or less is dark red. A
            // missing PercentageRemaining reads as 0, which gives dark red and an empty bar.
            if (percentRemaining > 0.7f) {
                color = ChatFormatting.GREEN;
            } else if (percentRemaining > 0.4f) {
                color = ChatFormatting.YELLOW;
            } else if (percentRemaining > 0.2f) {
                color = ChatFormatting.GOLD;
            } else {
                color = ChatFormatting.DARK_RED;
            }
            
            // Rounds to the nearest cell. For example, 0.45 gives 4.5, which rounds to 5 filled
            // cells out of 10.
            int filled = Math.round(percentRemaining * PROGRESS_BAR_LENGTH);
            StringBuilder progressBar = new StringBuilder();
            for (int i = 0; i < PROGRESS_BAR_LENGTH; i++) {
                if (i < filled) {
                    progressBar.append(PROGRESS_CHAR);
                } else {
                    progressBar.append("□");
                }
            }
            tooltip.add(Component.literal(progressBar.toString()).withStyle(color));
        }
        super.appendHoverText(stack, context, tooltip, tooltipFlag);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        ItemStack stack = context.getItemInHand();

        if (!level.isClientSide()) {
            // 创建符箓实体
            Vec3 pos = new Vec3(context.getClickLocation().x(), 
                              context.getClickLocation().y(), 
                              context.getClickLocation().z());
            MonsterGatheringTalismanEntity entity = new MonsterGatheringTalismanEntity(
                EntityRegistry.MONSTER_GATHERING_TALISMAN_ENTITY.get(), 
                level
            );
            entity.setPos(pos.x, pos.y, pos.z);
            
            // 传递剩余时间
            CompoundTag tag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
            if (tag != null && tag.contains("RemainingTicks")) {
                int remainingTicks = tag.getInt("RemainingTicks");
                CompoundTag entityTag = entity.getPersistentData();
                entityTag.putInt("RemainingTicks", remainingTicks);
            }

            level.addFreshEntity(entity);

            // 消耗物品
            if (!context.getPlayer().getAbilities().instabuild) {
                stack.shrink(1);
            }
        }

        // Reports success on both sides, which gives the client its hand swing while the server
        // has already placed the entity.
        return InteractionResult.sidedSuccess(level.isClientSide());
    }
}

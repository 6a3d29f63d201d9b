/*
 * A sword built on the RUYI_JINGU_BANG cultivation tier, with no extra attack damage and a −2.4
 * attack-speed modifier applied to the tier's values. Its item stacks always show the enchantment
 * glint and epic rarity.
 */
package com.renritix.item;

import com.renritix.item.tier.CultivationTiers;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TooltipFlag;

public class RuyiJinguBangItem extends SwordItem {
    public RuyiJinguBangItem(Properties properties) {
        super(CultivationTiers.RUYI_JINGU_BANG,
                properties.attributes(SwordItem.createAttributes(CultivationTiers.RUYI_JINGU_BANG, 0, -2.4F)));
    }


    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // The two custom lines are added before super's, so they appear above anything the base
        // class appends.
        tooltip.add(Component.translatable("item.renritix.ruyi_jingu_bang.tooltip1").withStyle(ChatFormatting.GOLD));
        tooltip.add(Component.translatable("item.renritix.ruyi_jingu_bang.tooltip2").withStyle(ChatFormatting.GRAY));
        super.appendHoverText(stack, context, tooltip, flag);
    }
    @Override
    public Rarity getRarity(ItemStack stack) {
        return Rarity.EPIC;
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        return true;
    }
}

/*
 * A durable talisman with 25 uses. Its name is shown in light purple, its tooltip gets a gray
 * description line after the default lines, and the enchantment glint is never drawn. damageItem
 * lets callers spend its durability and learn when it is used up.
 */
package com.renritix.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class FastingTalismanItem extends Item {

    public static final int MAX_DAMAGE = 25;

    public FastingTalismanItem(final Properties properties) {
        super(properties.durability(MAX_DAMAGE));
    }

    @Override
    public Component getName(final ItemStack stack) {
        return Component.translatable(this.getDescriptionId(stack)).withStyle(ChatFormatting.LIGHT_PURPLE);
    }

    @Override
    public void appendHoverText(final ItemStack stack, final TooltipContext context, final List<Component> tooltip, final TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, context, tooltip, tooltipFlag);
        tooltip.add(Component.translatable("item.renritix.fasting_talisman.desc").withStyle(ChatFormatting.GRAY));
    }

    @Override
    public boolean isFoil(final ItemStack stack) {
        return false;
    }

    /**
     * Adds damageAmount without clamping and reports whether the damage reached the maximum. For
     * example, 24 + 1 = 25 >= 25 returns true. The stack is not shrunk here, so the caller decides
     * what happens to a spent talisman. A non-damageable stack returns false untouched.
     */
    public static boolean damageItem(final ItemStack stack, final int damageAmount) {
        if (!stack.isDamageableItem())
            return false;

        int current = stack.getDamageValue();
        int next = current + damageAmount;
        stack.setDamageValue(next);
        return next >= stack.getMaxDamage();
    }
}

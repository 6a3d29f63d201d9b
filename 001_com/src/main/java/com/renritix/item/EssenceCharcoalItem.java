/*
 * A fuel item whose burn time is fixed when it is constructed, which lets subclasses set their own
 * value. Its tooltip takes a translation key built from the item's registry path and puts that
 * line before the default lines.
 */
package com.renritix.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.RecipeType;

public class EssenceCharcoalItem extends Item {

    private final int burnTime;

    public EssenceCharcoalItem(final Properties properties, final int burnTime) {
        super(properties);
        this.burnTime = burnTime;
    }

    /**
     * Returns the same value for every recipe type, including a null one.
     */
    @Override
    public int getBurnTime(final ItemStack itemStack, final @Nullable RecipeType<?> recipeType) {
        return this.burnTime;
    }

    @Override
    public void appendHoverText(final ItemStack stack, final TooltipContext context, final List<Component> tooltip, final TooltipFlag tooltipFlag) {
        // The key comes from the registry path: an item registered as "essence_charcoal" uses
        // "renritix.item.essence_charcoal.tooltip".
        final String langKey = "renritix.item." + this.getRegistryName().getPath() + ".tooltip";

        tooltip.add(Component.translatable(langKey));

        super.appendHoverText(stack, context, tooltip, tooltipFlag);
    }

    /**
     * Looked up from the item registry each time a tooltip is built, so it only gives a meaningful
     * path once the item is registered.
     */
    private ResourceLocation getRegistryName() {
        return BuiltInRegistries.ITEM.getKey(this);
    }
}

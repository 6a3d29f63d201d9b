/*
 * Plain item whose only behaviour is a fixed fuel burn time.
 */
package com.github.jalrovia.tensura.item.custom;

import javax.annotation.Nullable;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

@SuppressWarnings("deprecation")
public class ThatchItem extends Item {
    public ThatchItem(Properties pProperties) {
        super(pProperties);
    }
    
    /**
     * Returns 170 for every recipe type; recipeType is ignored and may be null.
     */
    public int getBurnTime(ItemStack itemStack, @Nullable RecipeType<?> recipeType) {
        return 170;
    }
}

// Stand-in for net.minecraft.world.item.crafting.CraftingRecipe: a recipe made on a crafting grid.
package net.minecraft.world.item.crafting;

import net.minecraft.world.inventory.CraftingContainer;

public interface CraftingRecipe extends Recipe<CraftingContainer> {
    @Override
    default RecipeType<?> m_6671_() { return RecipeType.CRAFTING; }
}

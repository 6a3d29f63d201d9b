// Stand-in for net.minecraftforge.common.crafting.IShapedRecipe: a recipe with a grid shape.
package net.minecraftforge.common.crafting;

import net.minecraft.world.item.crafting.Recipe;

public interface IShapedRecipe<T> extends Recipe<T> {
    int getRecipeWidth();

    int getRecipeHeight();
}

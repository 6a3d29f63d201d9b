// Stand-in for net.minecraft.data.recipes.FinishedRecipe: the host class this program names (not the real one).
package net.minecraft.data.recipes;

public class FinishedRecipe {
}

// Stand-in for net.minecraft.world.item.crafting.RecipeInput: the host class this program names (not the real one).
package net.minecraft.world.item.crafting;

public interface RecipeInput {
}

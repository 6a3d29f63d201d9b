// Stand-in for net.minecraft.world.item.crafting.RecipeManager: the host class this program names (not the real one).
package net.minecraft.world.item.crafting;

public class RecipeManager {
}

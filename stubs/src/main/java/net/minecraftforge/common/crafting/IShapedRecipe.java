// Stand-in for net.minecraftforge.common.crafting.IShapedRecipe: the host class this program names (not the real one).
package net.minecraftforge.common.crafting;

public class IShapedRecipe {
}

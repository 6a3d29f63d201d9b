// Stand-in for net.minecraft.world.inventory.CraftingContainer: the host class this program names (not the real one).
package net.minecraft.world.inventory;

public class CraftingContainer {
}

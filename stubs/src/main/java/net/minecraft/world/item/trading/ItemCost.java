// Stand-in for net.minecraft.world.item.trading.ItemCost: the host class this program names (not the real one).
package net.minecraft.world.item.trading;

public class ItemCost {
}

// Stand-in for net.minecraft.world.item.PotionItem: the host class this program names (not the real one).
package net.minecraft.world.item;

public class PotionItem {
}

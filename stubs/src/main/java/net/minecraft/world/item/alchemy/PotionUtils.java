// Stand-in for net.minecraft.world.item.alchemy.PotionUtils: the host class this program names (not the real one).
package net.minecraft.world.item.alchemy;

public class PotionUtils {
}

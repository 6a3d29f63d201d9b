// Stand-in for net.minecraft.world.item.enchantment.Enchantment: the host class this program names (not the real one).
package net.minecraft.world.item.enchantment;

public class Enchantment {
}

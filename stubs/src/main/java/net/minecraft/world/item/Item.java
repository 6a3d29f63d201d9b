// Stand-in for net.minecraft.world.item.Item: the host class this program names (not the real one).
package net.minecraft.world.item;

public class Item {
}

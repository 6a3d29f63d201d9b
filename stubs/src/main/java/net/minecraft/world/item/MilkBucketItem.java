// Stand-in for net.minecraft.world.item.MilkBucketItem: the host class this program names (not the real one).
package net.minecraft.world.item;

public class MilkBucketItem {
}

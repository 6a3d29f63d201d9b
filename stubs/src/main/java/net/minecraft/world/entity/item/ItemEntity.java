// Stand-in for net.minecraft.world.entity.item.ItemEntity: the host class this program names (not the real one).
package net.minecraft.world.entity.item;

public class ItemEntity {
}

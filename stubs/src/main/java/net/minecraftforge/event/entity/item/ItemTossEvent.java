// Stand-in for net.minecraftforge.event.entity.item.ItemTossEvent: the host class this program names (not the real one).
package net.minecraftforge.event.entity.item;

public class ItemTossEvent {
}

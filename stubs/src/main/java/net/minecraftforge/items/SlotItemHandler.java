// Stand-in for net.minecraftforge.items.SlotItemHandler: the host class this program names (not the real one).
package net.minecraftforge.items;

public class SlotItemHandler {
}

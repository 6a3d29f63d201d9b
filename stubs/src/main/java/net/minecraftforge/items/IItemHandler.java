// Stand-in for net.minecraftforge.items.IItemHandler: the host class this program names (not the real one).
package net.minecraftforge.items;

public class IItemHandler {
}

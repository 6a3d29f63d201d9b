// Stand-in for net.neoforged.neoforge.items.IItemHandler: the host class this program names (not the real one).
package net.neoforged.neoforge.items;

public class IItemHandler {
}

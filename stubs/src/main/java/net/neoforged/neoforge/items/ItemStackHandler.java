// Stand-in for net.neoforged.neoforge.items.ItemStackHandler: the host class this program names (not the real one).
package net.neoforged.neoforge.items;

public class ItemStackHandler {
}

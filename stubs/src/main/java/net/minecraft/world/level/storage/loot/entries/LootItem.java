// Stand-in for net.minecraft.world.level.storage.loot.entries.LootItem: the host class this program names (not the real one).
package net.minecraft.world.level.storage.loot.entries;

public class LootItem {
}

// Stand-in for net.minecraft.world.level.storage.loot.LootContext: the host class this program names (not the real one).
package net.minecraft.world.level.storage.loot;

public class LootContext {
}

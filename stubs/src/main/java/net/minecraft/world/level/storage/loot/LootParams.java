// Stand-in for net.minecraft.world.level.storage.loot.LootParams: the host class this program names (not the real one).
package net.minecraft.world.level.storage.loot;

public class LootParams {
}

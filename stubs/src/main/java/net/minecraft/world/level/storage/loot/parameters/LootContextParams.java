// Stand-in for net.minecraft.world.level.storage.loot.parameters.LootContextParams: the host class this program names (not the real one).
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParams {
}

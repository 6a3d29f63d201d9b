// Stand-in for net.minecraft.world.level.storage.loot.functions.LootingEnchantFunction: the host class this program names (not the real one).
package net.minecraft.world.level.storage.loot.functions;

public class LootingEnchantFunction {
}

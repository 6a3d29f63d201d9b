// Stand-in for net.minecraftforge.common.loot.LootTableIdCondition: the host class this program names (not the real one).
package net.minecraftforge.common.loot;

public class LootTableIdCondition {
}

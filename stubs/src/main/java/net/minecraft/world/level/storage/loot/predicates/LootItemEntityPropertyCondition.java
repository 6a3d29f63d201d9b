// Stand-in for net.minecraft.world.level.storage.loot.predicates.LootItemEntityPropertyCondition: the host class this program names (not the real one).
package net.minecraft.world.level.storage.loot.predicates;

public class LootItemEntityPropertyCondition {
}

// Stand-in for net.minecraft.world.level.storage.loot.providers.number.ConstantValue: the host class this program names (not the real one).
package net.minecraft.world.level.storage.loot.providers.number;

public class ConstantValue {
}

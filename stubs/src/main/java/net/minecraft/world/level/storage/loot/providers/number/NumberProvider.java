// Stand-in for net.minecraft.world.level.storage.loot.providers.number.NumberProvider: a number a loot table rolls.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.util.RandomSource;

public interface NumberProvider {
    float m_142688_(RandomSource random);
}

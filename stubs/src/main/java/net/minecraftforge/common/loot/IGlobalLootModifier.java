// Stand-in for net.minecraftforge.common.loot.IGlobalLootModifier: a change to every matching loot roll, with its codec.
package net.minecraftforge.common.loot;

import com.mojang.serialization.Codec;

public interface IGlobalLootModifier {
    Codec<? extends IGlobalLootModifier> codec();
}

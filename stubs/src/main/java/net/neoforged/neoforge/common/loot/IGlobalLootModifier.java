// Stand-in for net.neoforged.neoforge.common.loot.IGlobalLootModifier: a change to every matching loot roll, with the map codec it is written with.
package net.neoforged.neoforge.common.loot;

import com.mojang.serialization.MapCodec;

public interface IGlobalLootModifier {
    /**
     * Only the codec here; NeoForge's interface also declares apply.
     */
    MapCodec<? extends IGlobalLootModifier> codec();
}

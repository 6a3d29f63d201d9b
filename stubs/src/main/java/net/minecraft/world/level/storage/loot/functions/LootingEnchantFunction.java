// Stand-in for net.minecraft.world.level.storage.loot.functions.LootingEnchantFunction: adds to the count per looting level
// (no killer's looting is known here, so the count is kept).
package net.minecraft.world.level.storage.loot.functions;

import java.util.List;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootingEnchantFunction {
    public static LootItemConditionalFunction.Builder<?> m_165229_(NumberProvider perLevel) {
        return new LootItemConditionalFunction.Simple("looting_enchant", List.of(perLevel), (stack, context) -> stack);
    }
}

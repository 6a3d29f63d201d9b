// Stand-in for net.minecraft.world.level.storage.loot.functions.SmeltItemFunction: smelts the drop (no recipes are looked
// up here, so the stack is kept).
package net.minecraft.world.level.storage.loot.functions;

import java.util.List;

public class SmeltItemFunction {
    public static LootItemConditionalFunction.Builder<?> m_81271_() {
        return new LootItemConditionalFunction.Simple("furnace_smelt", List.of(), (stack, context) -> stack);
    }
}

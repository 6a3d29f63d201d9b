// Stand-in for net.minecraft.world.level.storage.loot.functions.SetItemCountFunction: sets the dropped count.
package net.minecraft.world.level.storage.loot.functions;

import java.util.List;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class SetItemCountFunction {
    public static LootItemConditionalFunction.Builder<?> m_165412_(NumberProvider count) {
        return new LootItemConditionalFunction.Simple("set_count", List.of(count), (stack, context) -> {
            // Casting truncates, unlike Minecraft, which rounds: 2.7 gives 2.
            stack.m_41764_((int) count.m_142688_(context.m_230907_()));
            return stack;
        });
    }
}

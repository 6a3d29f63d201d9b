// Stand-in for net.minecraft.world.level.storage.loot.functions.LootItemFunction: a change applied to a dropped stack.
package net.minecraft.world.level.storage.loot.functions;

import java.util.function.BiFunction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemFunction extends BiFunction<ItemStack, LootContext, ItemStack> {
    /** Builds one function. */
    interface Builder {
        LootItemFunction m_7453_();
    }
}

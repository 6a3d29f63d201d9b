// Stand-in for net.minecraft.world.level.storage.loot.LootTable: a list of pools (rolled only when the sources ask).
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

public class LootTable {
    public static final LootTable f_79105_ = new LootTable(List.of(), List.of());

    private final List<LootPool> pools;
    private final List<LootItemFunction> functions;

    LootTable(List<LootPool> pools, List<LootItemFunction> functions) {
        this.pools = List.copyOf(pools);
        this.functions = List.copyOf(functions);
    }

    public List<LootPool> pools() { return pools; }

    public List<LootItemFunction> functions() { return functions; }

    public List<ItemStack> m_230922_(LootContext context) {
        List<ItemStack> out = new ArrayList<>();
        for (LootPool p : pools) p.addRandomItems(out::add, context);
        // Stacks over their max size stay whole here; Minecraft's table splits each into stacks of
        // at most that size before handing them out.
        List<ItemStack> result = new ArrayList<>();
        for (ItemStack stack : out) {
            for (LootItemFunction f : functions) stack = f.apply(stack, context);
            result.add(stack);
        }
        return result;
    }

    public static LootTable.Builder m_79147_() { return new Builder(); }

    // Stand-in for net.minecraft.world.level.storage.loot.LootTable.Builder: collects pools.
    public static class Builder {
        private final List<LootPool> pools = new ArrayList<>();
        private final List<LootItemFunction> functions = new ArrayList<>();

        public Builder m_79161_(LootPool.Builder pool) {
            pools.add(pool.m_79082_());
            return this;
        }

        public Builder m_79078_(LootItemFunction.Builder function) {
            functions.add(function.m_7453_());
            return this;
        }

        public LootTable m_79167_() { return new LootTable(pools, functions); }
    }
}

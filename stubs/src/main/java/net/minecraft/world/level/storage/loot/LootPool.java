// Stand-in for net.minecraft.world.level.storage.loot.LootPool: a number of rolls over its entries.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {
    private final NumberProvider rolls;
    private final List<LootPoolEntryContainer> entries;

    LootPool(NumberProvider rolls, List<LootPoolEntryContainer> entries) {
        this.rolls = rolls;
        this.entries = List.copyOf(entries);
    }

    public NumberProvider rolls() { return rolls; }

    public List<LootPoolEntryContainer> entries() { return entries; }

    /** Rolls the pool: each roll picks one entry evenly. */
    public void addRandomItems(Consumer<ItemStack> out, LootContext context) {
        if (entries.isEmpty()) return;
        int n = Math.round(rolls.m_142688_(context.m_230907_()));
        for (int i = 0; i < n; i++) {
            entries.get(context.m_230907_().m_188503_(entries.size())).createItemStacks(out, context);
        }
    }

    public static LootPool.Builder m_79043_() { return new Builder(); }

    // Stand-in for net.minecraft.world.level.storage.loot.LootPool.Builder: rolls and entries.
    public static class Builder {
        private NumberProvider rolls = ConstantValue.m_165692_(1.0F);
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();

        public Builder m_165133_(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder m_79076_(LootPoolEntryContainer.Builder<?> entry) {
            entries.add(entry.m_7512_());
            return this;
        }

        public LootPool m_79082_() { return new LootPool(rolls, entries); }
    }
}

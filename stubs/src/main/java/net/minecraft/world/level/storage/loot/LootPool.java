// Stand-in for net.minecraft.world.level.storage.loot.LootPool: a number of rolls over its entries.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {
    private final NumberProvider rolls;
    private final List<LootPoolEntryContainer> entries;
    private final List<LootItemCondition> conditions;
    private final List<LootItemFunction> functions;

    LootPool(NumberProvider rolls, List<LootPoolEntryContainer> entries, List<LootItemCondition> conditions, List<LootItemFunction> functions) {
        this.rolls = rolls;
        this.entries = List.copyOf(entries);
        this.conditions = List.copyOf(conditions);
        this.functions = List.copyOf(functions);
    }

    public NumberProvider rolls() { return rolls; }

    public List<LootPoolEntryContainer> entries() { return entries; }

    public List<LootItemCondition> conditions() { return conditions; }

    public List<LootItemFunction> functions() { return functions; }

    /** Rolls the pool (when its conditions pass): each roll picks one entry evenly; the pool's functions run on each stack. */
    public void addRandomItems(Consumer<ItemStack> out, LootContext context) {
        if (entries.isEmpty()) return;
        for (LootItemCondition c : conditions) if (!c.test(context)) return;
        Consumer<ItemStack> sink = stack -> {
            for (LootItemFunction f : functions) stack = f.apply(stack, context);
            out.accept(stack);
        };
        // The count is only the rolled value rounded; Minecraft also adds floor(bonus rolls ×
        // luck), and this stub has no field for that.
        int n = Math.round(rolls.m_142688_(context.m_230907_()));
        for (int i = 0; i < n; i++) {
            // Each entry is equally likely here; Minecraft picks entries by weight plus quality
            // times luck.
            entries.get(context.m_230907_().m_188503_(entries.size())).createItemStacks(sink, context);
        }
    }

    public static LootPool.Builder m_79043_() { return new Builder(); }

    // Stand-in for net.minecraft.world.level.storage.loot.LootPool.Builder: rolls and entries.
    public static class Builder {
        private NumberProvider rolls = ConstantValue.m_165692_(1.0F);
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();
        private final List<LootItemCondition> conditions = new ArrayList<>();
        private final List<LootItemFunction> functions = new ArrayList<>();

        public Builder m_165133_(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder m_79076_(LootPoolEntryContainer.Builder<?> entry) {
            entries.add(entry.m_7512_());
            return this;
        }

        public Builder m_79078_(LootItemFunction.Builder function) {
            functions.add(function.m_7453_());
            return this;
        }

        public Builder m_79080_(LootItemCondition.Builder condition) {
            conditions.add(condition.m_6409_());
            return this;
        }

        public LootPool m_79082_() { return new LootPool(rolls, entries, conditions, functions); }
    }
}

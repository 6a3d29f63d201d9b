// Stand-in for net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer: one entry of a loot pool.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolEntryContainer {
    protected final List<LootItemCondition> conditions;

    protected LootPoolEntryContainer(List<LootItemCondition> conditions) {
        this.conditions = List.copyOf(conditions);
    }

    public List<LootItemCondition> conditions() { return conditions; }

    /** Adds this entry's drops (when its conditions pass). */
    public abstract void createItemStacks(Consumer<ItemStack> out, LootContext context);

    // Stand-in for net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer.Builder: collects conditions.
    public abstract static class Builder<T extends Builder<T>> {
        protected final List<LootItemCondition> conditions = new ArrayList<>();

        protected abstract T m_6897_();

        public T m_79080_(LootItemCondition.Builder condition) {
            conditions.add(condition.m_6409_());
            return m_6897_();
        }

        public abstract LootPoolEntryContainer m_7512_();
    }
}

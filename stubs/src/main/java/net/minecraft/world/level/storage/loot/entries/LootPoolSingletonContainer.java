// Stand-in for net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer: an entry that makes one stack,
// then runs its functions on it.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * Unlike Minecraft's class, this stub keeps no weight or quality, and its builder offers no way to
 * set them.
 */
public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
    protected final List<LootItemFunction> functions;

    protected LootPoolSingletonContainer(List<LootItemCondition> conditions, List<LootItemFunction> functions) {
        super(conditions);
        this.functions = List.copyOf(functions);
    }

    public List<LootItemFunction> functions() { return functions; }

    protected abstract ItemStack createStack(LootContext context);

    @Override
    public void createItemStacks(Consumer<ItemStack> out, LootContext context) {
        for (LootItemCondition c : conditions) if (!c.test(context)) return;
        ItemStack stack = createStack(context);
        for (LootItemFunction f : functions) stack = f.apply(stack, context);
        out.accept(stack);
    }

    // Stand-in for net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer.Builder: adds functions.
    public abstract static class Builder<T extends Builder<T>> extends LootPoolEntryContainer.Builder<T> {
        protected final List<LootItemFunction> functions = new ArrayList<>();

        public T m_79078_(LootItemFunction.Builder function) {
            functions.add(function.m_7453_());
            return m_6897_();
        }
    }
}

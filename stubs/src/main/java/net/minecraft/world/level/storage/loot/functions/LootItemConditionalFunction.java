// Stand-in for net.minecraft.world.level.storage.loot.functions.LootItemConditionalFunction: a loot function that runs
// only when its conditions pass. Its builder holds a name, arguments and conditions.
package net.minecraft.world.level.storage.loot.functions;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * Unlike Minecraft, where this class is abstract and each subclass overrides the stack change,
 * this stub is concrete and runs the lambda it is given, also keeping a name and argument list
 * that Minecraft's class does not hold.
 */
public class LootItemConditionalFunction implements LootItemFunction {
    private final String name;
    private final List<Object> arguments;
    private final List<LootItemCondition> conditions;
    private final BiFunction<ItemStack, LootContext, ItemStack> action;

    protected LootItemConditionalFunction(String name, List<Object> arguments, List<LootItemCondition> conditions, BiFunction<ItemStack, LootContext, ItemStack> action) {
        this.name = name;
        this.arguments = List.copyOf(arguments);
        this.conditions = List.copyOf(conditions);
        this.action = action;
    }

    public String name() { return name; }

    public List<Object> arguments() { return arguments; }

    public List<LootItemCondition> conditions() { return conditions; }

    @Override
    public ItemStack apply(ItemStack stack, LootContext context) {
        for (LootItemCondition c : conditions) if (!c.test(context)) return stack;
        return action.apply(stack, context);
    }

    // Stand-in for net.minecraft.world.level.storage.loot.functions.LootItemConditionalFunction.Builder.
    public static class Builder<T extends Builder<T>> implements LootItemFunction.Builder {
        private final String name;
        private final List<Object> arguments;
        private final BiFunction<ItemStack, LootContext, ItemStack> action;
        private final List<LootItemCondition> conditions = new ArrayList<>();

        protected Builder(String name, List<Object> arguments, BiFunction<ItemStack, LootContext, ItemStack> action) {
            this.name = name;
            this.arguments = arguments;
            this.action = action;
        }

        @SuppressWarnings("unchecked")
        public T m_79080_(LootItemCondition.Builder condition) {
            conditions.add(condition.m_6409_());
            return (T) this;
        }

        @Override
        public LootItemFunction m_7453_() { return new LootItemConditionalFunction(name, arguments, conditions, action); }
    }

    /** A builder of a named function with its arguments. */
    static final class Simple extends Builder<Simple> {
        Simple(String name, List<Object> arguments, BiFunction<ItemStack, LootContext, ItemStack> action) {
            super(name, arguments, action);
        }
    }
}

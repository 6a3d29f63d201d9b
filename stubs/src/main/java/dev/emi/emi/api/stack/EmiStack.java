// Stand-in for dev.emi.emi.api.stack.EmiStack: one item ingredient in EMI, holding the ItemStack or ItemLike it was made from.
package dev.emi.emi.api.stack;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class EmiStack implements EmiIngredient {
    private final ItemStack stack;
    private final ItemLike item;

    protected EmiStack(ItemStack stack, ItemLike item) {
        this.stack = stack;
        this.item = item;
    }

    public static EmiStack of(ItemStack stack) {
        return new EmiStack(stack, null);
    }

    public static EmiStack of(ItemLike item) {
        // getItemStack then gives null here; EMI's own item stack builds one from the item.
        return new EmiStack(null, item);
    }

    /** The ItemStack this was made from, or null when it was made from an ItemLike. */
    public ItemStack getItemStack() {
        return stack;
    }

    /** The ItemLike this was made from, or null when it was made from an ItemStack. */
    public ItemLike getItemLike() {
        return item;
    }

    @Override
    public List<EmiStack> getEmiStacks() {
        return List.of(this);
    }
}

// Stand-in for net.minecraft.world.item.crafting.Recipe: a recipe over some input (Forge-era Container or NeoForge-era RecipeInput). Every method has a default so either era's recipes compile; the named methods default to the obfuscated ones.
package net.minecraft.world.item.crafting;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<T> {
    default boolean matches(T input, Level level) { return m_5818_(input, level); }
    /**
     * A recipe that does not override this never matches here, whereas Minecraft leaves matches
     * abstract.
     */
    default boolean m_5818_(T input, Level level) { return false; }

    /** NeoForge-era form. */
    default ItemStack assemble(T input, HolderLookup.Provider registries) { return m_5874_(input); }
    default ItemStack assemble(T input) { return m_5874_(input); }
    default ItemStack m_5874_(T input) { return m_8043_().copy(); }

    default boolean canCraftInDimensions(int width, int height) { return m_8004_(width, height); }
    default boolean m_8004_(int width, int height) { return true; }

    /** NeoForge-era form. */
    default ItemStack getResultItem(HolderLookup.Provider registries) { return m_8043_(); }
    default ItemStack getResultItem() { return m_8043_(); }
    default ItemStack m_8043_() { return ItemStack.EMPTY; }

    /** What stays in each slot after crafting: the items' crafting remainders. */
    default NonNullList<ItemStack> getRemainingItems(T input) { return m_7457_(input); }
    default NonNullList<ItemStack> m_7457_(T input) {
        if (input instanceof Container container) {
            NonNullList<ItemStack> out = NonNullList.withSize(container.m_6643_(), ItemStack.EMPTY);
            for (int i = 0; i < out.size(); i++) {
                ItemStack stack = container.m_8020_(i);
                if (stack.hasCraftingRemainingItem()) out.set(i, stack.getCraftingRemainingItem());
            }
            return out;
        }
        if (input instanceof RecipeInput recipeInput) {
            NonNullList<ItemStack> out = NonNullList.withSize(recipeInput.size(), ItemStack.EMPTY);
            for (int i = 0; i < out.size(); i++) {
                ItemStack stack = recipeInput.getItem(i);
                if (stack.hasCraftingRemainingItem()) out.set(i, stack.getCraftingRemainingItem());
            }
            return out;
        }
        return NonNullList.create();
    }

    default NonNullList<Ingredient> getIngredients() { return m_7527_(); }
    default NonNullList<Ingredient> m_7527_() { return NonNullList.create(); }

    default boolean isSpecial() { return m_5598_(); }
    default boolean m_5598_() { return false; }

    default String getGroup() { return m_6076_(); }
    default String m_6076_() { return ""; }

    default ItemStack getToastSymbol() { return m_8042_(); }
    /**
     * Minecraft's default toast symbol is a crafting table; here it is an empty stack.
     */
    default ItemStack m_8042_() { return ItemStack.EMPTY; }

    /** Forge era: the recipe's own id (NeoForge-era recipes get theirs from RecipeHolder). */
    default ResourceLocation getId() { return m_6423_(); }
    default ResourceLocation m_6423_() { return null; }

    default RecipeSerializer<?> getSerializer() { return m_7707_(); }
    default RecipeSerializer<?> m_7707_() { return null; }

    default RecipeType<?> getType() { return m_6671_(); }
    default RecipeType<?> m_6671_() { return null; }

    /**
     * Here only an empty ingredient list makes a recipe incomplete. Minecraft also counts it
     * incomplete when any one ingredient has no items.
     */
    default boolean isIncomplete() { return getIngredients().isEmpty(); }
}

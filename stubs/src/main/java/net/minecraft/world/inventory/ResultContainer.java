// Stand-in for net.minecraft.world.inventory.ResultContainer: the one-slot output of a crafting menu, remembering the recipe used.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;

public class ResultContainer implements Container {
    private final NonNullList<ItemStack> itemStacks = NonNullList.withSize(1, ItemStack.EMPTY);
    @org.jetbrains.annotations.Nullable
    private Recipe<?> recipeUsed;

    @Override public int m_6643_() { return 1; }

    @Override public boolean m_7983_() { return itemStacks.get(0).isEmpty(); }

    @Override public ItemStack m_8020_(int slot) { return itemStacks.get(0); }

    @Override public ItemStack m_7407_(int slot, int amount) { return net.minecraft.world.ContainerHelper.m_18966_(itemStacks, 0); }

    @Override public ItemStack m_8016_(int slot) { return net.minecraft.world.ContainerHelper.m_18966_(itemStacks, 0); }

    @Override public void m_6836_(int slot, ItemStack stack) { itemStacks.set(0, stack); }

    @Override public boolean m_6542_(Player player) { return true; }

    @Override public void m_6211_() { itemStacks.clear(); }

    public void setRecipeUsed(@org.jetbrains.annotations.Nullable Recipe<?> recipe) { m_6029_(recipe); }
    public void m_6029_(@org.jetbrains.annotations.Nullable Recipe<?> recipe) { this.recipeUsed = recipe; }

    @org.jetbrains.annotations.Nullable
    public Recipe<?> getRecipeUsed() { return m_7928_(); }
    @org.jetbrains.annotations.Nullable
    public Recipe<?> m_7928_() { return recipeUsed; }

    /** Records the recipe; every recipe may be used here (no recipe book limits). */
    public boolean setRecipeUsed(Level level, ServerPlayer player, Recipe<?> recipe) { return m_40135_(level, player, recipe); }
    public boolean m_40135_(Level level, ServerPlayer player, Recipe<?> recipe) {
        // The game returns false and records nothing when limited crafting is on and the player
        // lacks a non-special recipe; here the recipe is always recorded.
        m_6029_(recipe);
        return true;
    }
}

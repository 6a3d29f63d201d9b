// Stand-in for net.minecraft.world.Container: slots of item stacks. Every method has a default so both eras' containers compile; the named methods default to the obfuscated ones, which implementers override.
package net.minecraft.world;

import java.util.Set;
import java.util.function.Predicate;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface Container {
    int LARGE_MAX_STACK_SIZE = 64;

    default int getContainerSize() { return m_6643_(); }
    /**
     * Size 0, empty slots and no change notice by default; in Minecraft these Container methods
     * are abstract.
     */
    default int m_6643_() { return 0; }

    default boolean isEmpty() { return m_7983_(); }
    default boolean m_7983_() {
        for (int i = 0; i < m_6643_(); i++) {
            if (!m_8020_(i).isEmpty()) return false;
        }
        return true;
    }

    default ItemStack getItem(int slot) { return m_8020_(slot); }
    default ItemStack m_8020_(int slot) { return ItemStack.EMPTY; }

    /** Takes up to amount from the slot. */
    default ItemStack removeItem(int slot, int amount) { return m_7407_(slot, amount); }
    default ItemStack m_7407_(int slot, int amount) {
        ItemStack stack = m_8020_(slot);
        if (stack.isEmpty() || amount <= 0) return ItemStack.EMPTY;
        ItemStack taken = stack.split(amount);
        m_6596_();
        return taken;
    }

    /** Empties the slot and returns what was there. */
    default ItemStack removeItemNoUpdate(int slot) { return m_8016_(slot); }
    default ItemStack m_8016_(int slot) {
        ItemStack stack = m_8020_(slot);
        m_6836_(slot, ItemStack.EMPTY);
        return stack;
    }

    default void setItem(int slot, ItemStack stack) { m_6836_(slot, stack); }
    /**
     * Ignores the stack here; Minecraft leaves setItem abstract.
     */
    default void m_6836_(int slot, ItemStack stack) {
    }

    default int getMaxStackSize() { return m_6893_(); }
    default int m_6893_() { return LARGE_MAX_STACK_SIZE; }

    default void setChanged() { m_6596_(); }
    default void m_6596_() {
    }

    default boolean stillValid(Player player) { return m_6542_(player); }
    default boolean m_6542_(Player player) { return true; }

    default void startOpen(Player player) { m_5856_(player); }
    default void m_5856_(Player player) {
    }

    default void stopOpen(Player player) { m_5785_(player); }
    default void m_5785_(Player player) {
    }

    default boolean canPlaceItem(int slot, ItemStack stack) { return m_7013_(slot, stack); }
    default boolean m_7013_(int slot, ItemStack stack) { return true; }

    default void clearContent() { m_6211_(); }
    default void m_6211_() {
        for (int i = 0; i < m_6643_(); i++) m_6836_(i, ItemStack.EMPTY);
    }

    default int countItem(Item item) { return m_18947_(item); }
    default int m_18947_(Item item) {
        int n = 0;
        for (int i = 0; i < m_6643_(); i++) {
            ItemStack s = m_8020_(i);
            if (s.getItem() == item) n += s.getCount();
        }
        return n;
    }

    default boolean hasAnyOf(Set<Item> items) { return m_18949_(items); }
    default boolean m_18949_(Set<Item> items) { return hasAnyMatching(s -> !s.isEmpty() && items.contains(s.getItem())); }

    default boolean hasAnyMatching(Predicate<ItemStack> test) {
        for (int i = 0; i < m_6643_(); i++) {
            if (test.test(m_8020_(i))) return true;
        }
        return false;
    }
}

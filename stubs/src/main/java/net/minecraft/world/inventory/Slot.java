// Stand-in for net.minecraft.world.inventory.Slot: one slot of a container as a menu shows it (position, limits, take/put hooks). The named methods default to the obfuscated ones.
package net.minecraft.world.inventory;

import java.util.Optional;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int slot;
    public final Container f_40218_;
    public final Container container;
    /** The slot's number in its menu, set by addSlot. */
    public int index;
    public final int x;
    public final int y;

    public Slot(Container container, int slot, int x, int y) {
        this.f_40218_ = container;
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    // ---- reading ----

    public ItemStack getItem() { return m_7993_(); }
    public ItemStack m_7993_() { return f_40218_.m_8020_(slot); }

    public boolean hasItem() { return m_6657_(); }
    public boolean m_6657_() { return !m_7993_().isEmpty(); }

    public int getContainerSlot() { return m_150661_(); }
    public int m_150661_() { return slot; }

    /** Forge name. */
    public int getSlotIndex() { return slot; }

    public boolean isActive() { return m_6659_(); }
    public boolean m_6659_() { return true; }

    // ---- limits ----

    public int getMaxStackSize() { return m_6641_(); }
    public int m_6641_() { return f_40218_.m_6893_(); }

    public int getMaxStackSize(ItemStack stack) { return m_5866_(stack); }
    public int m_5866_(ItemStack stack) { return Math.min(m_6641_(), stack.getMaxStackSize()); }

    public boolean mayPlace(ItemStack stack) { return m_5857_(stack); }
    public boolean m_5857_(ItemStack stack) { return true; }

    public boolean mayPickup(Player player) { return m_8010_(player); }
    public boolean m_8010_(Player player) { return true; }

    public boolean allowModification(Player player) { return m_150651_(player); }
    public boolean m_150651_(Player player) { return m_8010_(player) && m_5857_(m_7993_()); }

    // ---- changing ----

    public void set(ItemStack stack) { m_5852_(stack); }
    public void m_5852_(ItemStack stack) {
        f_40218_.m_6836_(slot, stack);
        m_6654_();
    }

    public void setByPlayer(ItemStack stack) { m_219996_(stack); }
    public void m_219996_(ItemStack stack) { m_5852_(stack); }

    public void setChanged() { m_6654_(); }
    public void m_6654_() { f_40218_.m_6596_(); }

    public ItemStack remove(int amount) { return m_6201_(amount); }
    public ItemStack m_6201_(int amount) { return f_40218_.m_7407_(slot, amount); }

    public void onTake(Player player, ItemStack stack) { m_142406_(player, stack); }
    public void m_142406_(Player player, ItemStack stack) { m_6654_(); }

    /** Shift-click moved stack from one count to another: counts the difference as crafted. */
    public void onQuickCraft(ItemStack now, ItemStack before) { m_40234_(now, before); }
    public void m_40234_(ItemStack now, ItemStack before) {
        int diff = before.getCount() - now.getCount();
        if (diff > 0) m_7169_(before, diff);
    }

    protected void onQuickCraft(ItemStack stack, int amount) { m_7169_(stack, amount); }
    protected void m_7169_(ItemStack stack, int amount) {
    }

    protected void onSwapCraft(int amount) { m_6405_(amount); }
    protected void m_6405_(int amount) {
    }

    protected void checkTakeAchievements(ItemStack stack) { m_5845_(stack); }
    protected void m_5845_(ItemStack stack) {
    }

    /** Takes up to amount (or all) if the player may; empty when not allowed. */
    public Optional<ItemStack> tryRemove(int count, int decrement, Player player) { return m_150641_(count, decrement, player); }
    public Optional<ItemStack> m_150641_(int count, int decrement, Player player) {
        if (!m_8010_(player)) return Optional.empty();
        if (!m_150651_(player) && decrement < m_7993_().getCount()) return Optional.empty();
        ItemStack taken = m_6201_(Math.min(count, decrement));
        if (taken.isEmpty()) return Optional.empty();
        if (m_7993_().isEmpty()) m_5852_(ItemStack.EMPTY);
        return Optional.of(taken);
    }

    /** Takes up to count (as tryRemove) and runs onTake for what was taken. */
    public ItemStack safeTake(int count, int decrement, Player player) { return m_150647_(count, decrement, player); }
    public ItemStack m_150647_(int count, int decrement, Player player) {
        Optional<ItemStack> taken = m_150641_(count, decrement, player);
        taken.ifPresent(s -> m_142406_(player, s));
        return taken.orElse(ItemStack.EMPTY);
    }

    /** Puts as much of the stack as fits; returns what is left. */
    public ItemStack safeInsert(ItemStack stack, int amount) { return m_150656_(stack, amount); }
    public ItemStack m_150656_(ItemStack stack, int amount) {
        if (stack.isEmpty() || !m_5857_(stack)) return stack;
        ItemStack here = m_7993_();
        int n = Math.min(Math.min(amount, stack.getCount()), m_5866_(stack) - here.getCount());
        // The game has no such early return: with a count of zero or below it still sets an empty
        // or same-item slot, passing the count on to split, shrink and grow.
        if (n <= 0) return stack;
        if (here.isEmpty()) m_5852_(stack.split(n));
        else if (ItemStack.isSameItemSameTags(here, stack)) {
            stack.shrink(n);
            here.grow(n);
            m_5852_(here);
        }
        return stack;
    }

    public ItemStack safeInsert(ItemStack stack) { return m_150656_(stack, stack.getCount()); }
}

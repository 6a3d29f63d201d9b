// Stand-in for net.minecraft.world.SimpleContainer: a fixed number of slots in a list, with listeners told of changes.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final int size;
    public final NonNullList<ItemStack> f_19147_;
    public final NonNullList<ItemStack> items;
    private List<ContainerListener> listeners;

    public SimpleContainer(int size) {
        this.size = size;
        this.f_19147_ = NonNullList.withSize(size, ItemStack.EMPTY);
        this.items = f_19147_;
    }

    public SimpleContainer(ItemStack... stacks) {
        this(stacks.length);
        for (int i = 0; i < stacks.length; i++) f_19147_.set(i, stacks[i]);
    }

    public void addListener(ContainerListener listener) { m_19164_(listener); }
    public void m_19164_(ContainerListener listener) {
        if (listeners == null) listeners = new ArrayList<>();
        listeners.add(listener);
    }

    public void removeListener(ContainerListener listener) { m_19181_(listener); }
    public void m_19181_(ContainerListener listener) {
        if (listeners != null) listeners.remove(listener);
    }

    public NonNullList<ItemStack> getItems() { return f_19147_; }

    @Override public int getContainerSize() { return m_6643_(); }
    @Override public int m_6643_() { return size; }

    @Override public boolean isEmpty() { return m_7983_(); }
    @Override public boolean m_7983_() {
        for (ItemStack s : f_19147_) {
            if (!s.isEmpty()) return false;
        }
        return true;
    }

    @Override public ItemStack getItem(int slot) { return m_8020_(slot); }
    @Override public ItemStack m_8020_(int slot) { return slot >= 0 && slot < f_19147_.size() ? f_19147_.get(slot) : ItemStack.EMPTY; }

    @Override public ItemStack removeItem(int slot, int amount) { return m_7407_(slot, amount); }
    @Override public ItemStack m_7407_(int slot, int amount) {
        if (slot < 0 || slot >= f_19147_.size() || f_19147_.get(slot).isEmpty() || amount <= 0) return ItemStack.EMPTY;
        ItemStack taken = f_19147_.get(slot).split(amount);
        if (!taken.isEmpty()) m_6596_();
        return taken;
    }

    @Override public ItemStack removeItemNoUpdate(int slot) { return m_8016_(slot); }
    @Override public ItemStack m_8016_(int slot) {
        ItemStack stack = m_8020_(slot);
        if (stack.isEmpty()) return ItemStack.EMPTY;
        f_19147_.set(slot, ItemStack.EMPTY);
        return stack;
    }

    /** Over-full stacks are cut to the container's limit. */
    @Override public void setItem(int slot, ItemStack stack) { m_6836_(slot, stack); }
    @Override public void m_6836_(int slot, ItemStack stack) {
        f_19147_.set(slot, stack);
        if (!stack.isEmpty() && stack.getCount() > m_6893_()) stack.setCount(m_6893_());
        m_6596_();
    }

    @Override public void setChanged() { m_6596_(); }
    @Override public void m_6596_() {
        if (listeners != null) for (ContainerListener l : listeners) l.containerChanged(this);
    }

    @Override public boolean stillValid(Player player) { return m_6542_(player); }
    @Override public boolean m_6542_(Player player) { return true; }

    @Override public void clearContent() { m_6211_(); }
    @Override public void m_6211_() {
        f_19147_.clear();
        m_6596_();
    }

    /** Puts the stack into matching stacks, then empty slots; returns what did not fit. */
    public ItemStack addItem(ItemStack stack) { return m_19173_(stack); }
    public ItemStack m_19173_(ItemStack stack) {
        if (stack.isEmpty()) return ItemStack.EMPTY;
        ItemStack rest = stack.copy();
        for (int i = 0; i < size && !rest.isEmpty(); i++) {
            ItemStack here = f_19147_.get(i);
            if (!here.isEmpty() && ItemStack.isSameItemSameTags(here, rest)) {
                int limit = Math.min(m_6893_(), here.getMaxStackSize());
                int move = Math.min(rest.getCount(), limit - here.getCount());
                if (move > 0) {
                    here.grow(move);
                    rest.shrink(move);
                    m_6596_();
                }
            }
        }
        for (int i = 0; i < size && !rest.isEmpty(); i++) {
            if (f_19147_.get(i).isEmpty()) {
                int limit = Math.min(m_6893_(), rest.getMaxStackSize());
                // Spreads what is left over as many empty slots as it needs, each capped at the
                // smaller of the container and item limits. Minecraft's SimpleContainer instead
                // puts the whole remainder into the first empty slot through setItem, which cuts
                // it to the container limit.
                f_19147_.set(i, rest.split(limit));
                m_6596_();
            }
        }
        return rest.isEmpty() ? ItemStack.EMPTY : rest;
    }

    /** Whether some of the stack would fit. */
    public boolean canAddItem(ItemStack stack) { return m_19183_(stack); }
    public boolean m_19183_(ItemStack stack) {
        for (ItemStack here : f_19147_) {
            if (here.isEmpty()) return true;
            if (ItemStack.isSameItemSameTags(here, stack) && here.getCount() < Math.min(m_6893_(), here.getMaxStackSize())) return true;
        }
        return false;
    }

    /** Takes up to count of the item out of the slots. */
    public ItemStack removeItemType(Item item, int count) { return m_19170_(item, count); }
    public ItemStack m_19170_(Item item, int count) {
        ItemStack out = new ItemStack(item, 0);
        for (int i = size - 1; i >= 0 && out.getCount() < count; i--) {
            ItemStack here = f_19147_.get(i);
            if (here.getItem() == item) {
                int take = Math.min(count - out.getCount(), here.getCount());
                ItemStack taken = here.split(take);
                if (out.getCount() == 0) out = taken.copyWithCount(0);
                out.grow(take);
            }
        }
        if (out.getCount() > 0) m_6596_();
        return out.getCount() > 0 ? out : ItemStack.EMPTY;
    }

    /** Empties every slot and returns the non-empty stacks. */
    public List<ItemStack> removeAllItems() { return m_19195_(); }
    public List<ItemStack> m_19195_() {
        List<ItemStack> out = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            if (!f_19147_.get(i).isEmpty()) out.add(f_19147_.get(i));
            // Listeners are not told of this emptying here, while Minecraft's version empties
            // through clearContent, which calls setChanged.
            f_19147_.set(i, ItemStack.EMPTY);
        }
        return out;
    }

    /** Reads stacks back in order (slot numbers are not kept). */
    public void fromTag(ListTag list) { m_7797_(list); }
    public void m_7797_(ListTag list) {
        m_6211_();
        for (int i = 0; i < list.size(); i++) {
            ItemStack stack = ItemStack.of(list.getCompound(i));
            if (!stack.isEmpty()) m_19173_(stack);
        }
    }

    /** Writes the non-empty stacks. */
    public ListTag createTag() { return m_7927_(); }
    public ListTag m_7927_() {
        ListTag list = new ListTag();
        for (ItemStack s : f_19147_) {
            if (!s.isEmpty()) list.add(s.save(new CompoundTag()));
        }
        return list;
    }

    @Override
    public String toString() { return f_19147_.toString(); }
}

// Stand-in for net.minecraft.world.entity.player.Inventory: a player's 36 main slots, 4 armour slots and the off-hand slot, with the selected hotbar slot; both eras' names.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.EMPTY);
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
    public int f_35977_;
    public final Player f_35978_;
    public final Player player;
    private int timesChanged;

    public Inventory(Player player) {
        this.f_35978_ = player;
        this.player = player;
    }

    /** The stack in the selected hotbar slot. */
    public ItemStack getSelected() {
        return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.EMPTY;
    }

    private int freeSlot() {
        for (int i = 0; i < f_35974_.size(); ++i) {
            if (f_35974_.get(i).isEmpty()) {
                return i;
            }
        }
        return -1;
    }

    /** add: merges into matching stacks, then fills free slots; the stack given shrinks by what went in. */
    public boolean m_36054_(ItemStack stack) {
        if (stack.isEmpty()) {
            return false;
        }
        // Merges only into the main slots, in index order, whereas the game's add tries the
        // selected hotbar slot and then the off hand first.
        for (int i = 0; i < f_35974_.size() && !stack.isEmpty(); ++i) {
            ItemStack here = f_35974_.get(i);
            if (!here.isEmpty() && here.isStackable() && ItemStack.isSameItem(here, stack) && ItemStack.tagMatches(here, stack)
                    && here.getCount() < here.getMaxStackSize()) {
                int moved = Math.min(stack.getCount(), here.getMaxStackSize() - here.getCount());
                here.grow(moved);
                stack.shrink(moved);
            }
        }
        while (!stack.isEmpty()) {
            int free = freeSlot();
            if (free < 0) {
                break;
            }
            int moved = Math.min(stack.getCount(), stack.getMaxStackSize());
            f_35974_.set(free, stack.copyWithCount(moved));
            stack.shrink(moved);
        }
        m_6596_();
        // True only when the whole stack went in, whereas the game's add returns true once any
        // part of it went in.
        return stack.isEmpty();
    }

    public boolean add(ItemStack stack) { return m_36054_(stack); }

    /** removeItem(stack): clears the slot holding this very stack. */
    public void m_36057_(ItemStack stack) {
        for (NonNullList<ItemStack> list : compartments) {
            for (int i = 0; i < list.size(); ++i) {
                if (list.get(i) == stack) {
                    list.set(i, ItemStack.EMPTY);
                    m_6596_();
                    return;
                }
            }
        }
    }

    public void removeItem(ItemStack stack) { m_36057_(stack); }

    private NonNullList<ItemStack> compartmentOf(int[] slot) {
        for (NonNullList<ItemStack> list : compartments) {
            if (slot[0] < list.size()) {
                return list;
            }
            slot[0] -= list.size();
        }
        return null;
    }

    @Override
    public int m_6643_() { return f_35974_.size() + f_35975_.size() + f_35976_.size(); }

    @Override
    public boolean m_7983_() {
        for (NonNullList<ItemStack> list : compartments) {
            for (ItemStack s : list) {
                if (!s.isEmpty()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public ItemStack m_8020_(int index) {
        int[] slot = {index};
        NonNullList<ItemStack> list = index < 0 ? null : compartmentOf(slot);
        return list == null ? ItemStack.EMPTY : list.get(slot[0]);
    }

    @Override
    public ItemStack m_7407_(int index, int count) {
        int[] slot = {index};
        NonNullList<ItemStack> list = index < 0 ? null : compartmentOf(slot);
        if (list == null || list.get(slot[0]).isEmpty() || count <= 0) {
            return ItemStack.EMPTY;
        }
        ItemStack taken = list.get(slot[0]).split(count);
        if (list.get(slot[0]).isEmpty()) {
            list.set(slot[0], ItemStack.EMPTY);
        }
        m_6596_();
        return taken;
    }

    @Override
    public ItemStack m_8016_(int index) {
        int[] slot = {index};
        NonNullList<ItemStack> list = index < 0 ? null : compartmentOf(slot);
        if (list == null) {
            return ItemStack.EMPTY;
        }
        ItemStack old = list.get(slot[0]);
        list.set(slot[0], ItemStack.EMPTY);
        return old;
    }

    @Override
    public void m_6836_(int index, ItemStack stack) {
        int[] slot = {index};
        NonNullList<ItemStack> list = index < 0 ? null : compartmentOf(slot);
        if (list != null) {
            list.set(slot[0], stack == null ? ItemStack.EMPTY : stack);
        }
    }

    @Override
    public void m_6596_() { ++timesChanged; }

    /**
     * Valid only for the owning player himself, unlike the game, which accepts any player while
     * the owner is not removed and is within 8 blocks (64 squared).
     */
    @Override
    public boolean m_6542_(Player player) { return player == f_35978_; }

    @Override
    public void m_6211_() {
        for (NonNullList<ItemStack> list : compartments) {
            list.clear();
        }
    }

}

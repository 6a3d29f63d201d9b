// Stand-in for net.minecraftforge.items.ItemStackHandler: Forge's item handler over a fixed list of stacks.
package net.minecraftforge.items;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandlerModifiable {
    protected NonNullList<ItemStack> stacks;

    public ItemStackHandler() {
        this(1);
    }

    public ItemStackHandler(int size) {
        this.stacks = NonNullList.withSize(size, ItemStack.EMPTY);
    }

    @Override public int getSlots() { return stacks.size(); }

    @Override public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
        onContentsChanged(slot);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.isEmpty() || !isItemValid(slot, stack)) return stack;
        ItemStack here = stacks.get(slot);
        int limit = Math.min(getSlotLimit(slot), stack.getMaxStackSize());
        if (!here.isEmpty()) {
            if (!ItemStack.isSameItemSameTags(stack, here)) return stack;
            limit -= here.getCount();
        }
        if (limit <= 0) return stack;
        boolean all = stack.getCount() <= limit;
        if (!simulate) {
            if (here.isEmpty()) stacks.set(slot, all ? stack.copy() : stack.copyWithCount(limit));
            else here.grow(all ? stack.getCount() : limit);
            onContentsChanged(slot);
        }
        return all ? ItemStack.EMPTY : stack.copyWithCount(stack.getCount() - limit);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        if (amount <= 0) return ItemStack.EMPTY;
        ItemStack here = stacks.get(slot);
        if (here.isEmpty()) return ItemStack.EMPTY;
        int take = Math.min(amount, here.getMaxStackSize());
        if (here.getCount() <= take) {
            if (!simulate) {
                stacks.set(slot, ItemStack.EMPTY);
                onContentsChanged(slot);
                return here;
            }
            return here.copy();
        }
        if (!simulate) {
            stacks.set(slot, here.copyWithCount(here.getCount() - take));
            onContentsChanged(slot);
        }
        return here.copyWithCount(take);
    }

    @Override public int getSlotLimit(int slot) { return 64; }

    @Override public boolean isItemValid(int slot, ItemStack stack) { return true; }

    protected void onContentsChanged(int slot) {
    }
}

// Stand-in for net.neoforged.neoforge.items.ItemStackHandler: an item handler (NeoForge era, saving takes the registries) over a list of stacks.
package net.neoforged.neoforge.items;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandlerModifiable {
    protected NonNullList<ItemStack> stacks;

    public ItemStackHandler() {
        this(1);
    }

    public ItemStackHandler(int size) {
        this.stacks = NonNullList.withSize(size, ItemStack.EMPTY);
    }

    public ItemStackHandler(NonNullList<ItemStack> stacks) {
        this.stacks = stacks;
    }

    public void setSize(int size) { stacks = NonNullList.withSize(size, ItemStack.EMPTY); }

    @Override public int getSlots() { return stacks.size(); }

    /**
     * An index outside the slot range fails here with the list's own IndexOutOfBoundsException,
     * while NeoForge's handler first checks the index and throws a RuntimeException naming the
     * valid range.
     */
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

    /** Writes the non-empty stacks with their slot, and the size. */
    public CompoundTag serializeNBT(net.minecraft.core.HolderLookup.Provider registries) {
        net.minecraft.nbt.ListTag list = new net.minecraft.nbt.ListTag();
        for (int i = 0; i < stacks.size(); i++) {
            if (!stacks.get(i).isEmpty()) {
                CompoundTag entry = new CompoundTag();
                entry.putInt("Slot", i);
                // The registries argument is not used: each stack is written with save(tag),
                // whereas NeoForge's handler saves stacks through the registries provider.
                stacks.get(i).save(entry);
                list.add(entry);
            }
        }
        CompoundTag out = new CompoundTag();
        out.put("Items", list);
        out.putInt("Size", stacks.size());
        return out;
    }

    public void deserializeNBT(net.minecraft.core.HolderLookup.Provider registries, CompoundTag nbt) {
        setSize(nbt.contains("Size", 3) ? nbt.getInt("Size") : stacks.size());
        net.minecraft.nbt.ListTag list = nbt.getList("Items", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.getCompound(i);
            int slot = entry.getInt("Slot");
            // Stacks are read with ItemStack.of, again without the registries; NeoForge parses
            // each stack through the provider and skips entries that fail to parse.
            if (slot >= 0 && slot < stacks.size()) stacks.set(slot, ItemStack.of(entry));
        }
        onLoad();
    }

    protected void onLoad() {
    }

    protected void onContentsChanged(int slot) {
    }
}

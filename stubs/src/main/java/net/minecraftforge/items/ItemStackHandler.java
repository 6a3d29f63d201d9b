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
            // A stack that fits whole is stored as a copy; Forge's handler stores the given stack
            // itself.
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

    /** The stacks by slot, with the handler's size. */
    public net.minecraft.nbt.CompoundTag serializeNBT() {
        net.minecraft.nbt.ListTag list = new net.minecraft.nbt.ListTag();
        for (int i = 0; i < stacks.size(); i++) {
            if (stacks.get(i).isEmpty()) continue;
            net.minecraft.nbt.CompoundTag entry = new net.minecraft.nbt.CompoundTag();
            entry.putInt("Slot", i);
            stacks.get(i).save(entry);
            list.add(entry);
        }
        net.minecraft.nbt.CompoundTag out = new net.minecraft.nbt.CompoundTag();
        out.put("Items", list);
        out.putInt("Size", stacks.size());
        return out;
    }

    public void deserializeNBT(net.minecraft.nbt.CompoundTag nbt) {
        // Without an int Size tag, the current stacks stay and only the listed slots are
        // overwritten; Forge first resets every slot to empty. No onLoad hook runs after loading,
        // unlike Forge.
        if (nbt.contains("Size", 3)) stacks = NonNullList.withSize(nbt.getInt("Size"), ItemStack.EMPTY);
        net.minecraft.nbt.ListTag list = nbt.getList("Items", 10);
        for (int i = 0; i < list.size(); i++) {
            net.minecraft.nbt.CompoundTag entry = list.getCompound(i);
            int slot = entry.getInt("Slot");
            if (slot >= 0 && slot < stacks.size()) stacks.set(slot, ItemStack.of(entry));
        }
    }

    protected void onContentsChanged(int slot) {
    }
}

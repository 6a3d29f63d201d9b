// Stand-in for net.minecraftforge.items.IItemHandler: Forge's slot-based item storage.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandler {
    int getSlots();

    ItemStack getStackInSlot(int slot);

    /** Returns what did not fit; simulate leaves the handler unchanged. */
    ItemStack insertItem(int slot, ItemStack stack, boolean simulate);

    ItemStack extractItem(int slot, int amount, boolean simulate);

    int getSlotLimit(int slot);

    /**
     * Defaults to true here; abstract in Forge.
     */
    default boolean isItemValid(int slot, ItemStack stack) { return true; }
}

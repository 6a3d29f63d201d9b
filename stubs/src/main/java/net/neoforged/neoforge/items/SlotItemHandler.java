// Stand-in for net.neoforged.neoforge.items.SlotItemHandler: a menu slot backed by a NeoForge item handler instead of a container.
package net.neoforged.neoforge.items;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final IItemHandler itemHandler;
    private final int index;

    public SlotItemHandler(IItemHandler itemHandler, int index, int x, int y) {
        super(new SimpleContainer(0), index, x, y);
        this.itemHandler = itemHandler;
        this.index = index;
    }

    public IItemHandler getItemHandler() { return itemHandler; }

    @Override
    public boolean m_5857_(ItemStack stack) { return !stack.isEmpty() && itemHandler.isItemValid(index, stack); }

    @Override
    public ItemStack m_7993_() { return itemHandler.getStackInSlot(index); }

    @Override
    public void m_5852_(ItemStack stack) {
        // A handler that is not modifiable is silently left unchanged here, whereas NeoForge's
        // slot casts it and throws.
        if (itemHandler instanceof IItemHandlerModifiable modifiable) modifiable.setStackInSlot(index, stack);
        m_6654_();
    }

    @Override
    public void m_6654_() {
    }

    @Override
    public int m_6641_() { return itemHandler.getSlotLimit(index); }

    /**
     * Only the slot limit and the item's own maximum are used; NeoForge's slot instead simulates
     * an insert into the handler, so the handler's own acceptance rules count too.
     */
    @Override
    public int m_5866_(ItemStack stack) { return Math.min(itemHandler.getSlotLimit(index), stack.getMaxStackSize()); }

    @Override
    public boolean m_8010_(Player player) { return !itemHandler.extractItem(index, 1, true).isEmpty(); }

    @Override
    public ItemStack m_6201_(int amount) { return itemHandler.extractItem(index, amount, false); }
}

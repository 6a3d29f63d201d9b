package com.renritix.gui.menu;

import com.renritix.init.MortalCultivationModMenus;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

/**
 * Menu of the alchemy furnace. Its first seven slots are the furnace's own, in the block entity's
 * order (0, 2 and 3 materials, 1 fuel, 4 to 6 outputs), followed by the player's inventory. The
 * four data values are the block entity's burn time, total burn time, cook time and cook total.
 */
public class AlchemyFurnaceMenu extends AbstractContainerMenu {
    /**
     * Also the menu index of the first player slot.
     */
    private static final int FURNACE_SLOTS = 7;
    private static final int FUEL_SLOT = 1;
    /**
     * Exclusive end of the 36 player slots: 7 + 36 = 43.
     */
    private static final int INVENTORY_END = FURNACE_SLOTS + 36;

    private final ContainerData data;
    /**
     * Where the furnace stands; unknown on the client, which is opened without extra data.
     */
    @Nullable
    private final BlockPos pos;

    /**
     * Client side, built by the menu type: an empty handler and data that the menu sync fills in.
     */
    public AlchemyFurnaceMenu(int containerId, Inventory inventory, @Nullable FriendlyByteBuf extraData) {
        // Four values, one per data field; checkContainerDataCount below requires at least that
        // many.
        this(containerId, inventory, extraData, new ItemStackHandler(FURNACE_SLOTS), new SimpleContainerData(4));
    }

    /**
     * Server side, from AlchemyFurnaceBlockEntity.createMenu: the slots and data are the furnace's
     * live ones, and the buffer carries its position.
     */
    public AlchemyFurnaceMenu(int containerId, Inventory inventory, @Nullable FriendlyByteBuf extraData, IItemHandler itemHandler, ContainerData data) {
        super(MortalCultivationModMenus.ALCHEMY_FURNACE.get(), containerId);
        checkContainerDataCount(data, 4);
        this.data = data;
        // A null buffer leaves the position unknown, and stillValid then always passes.
        this.pos = extraData != null ? extraData.readBlockPos() : null;

        // Materials above the flame, fuel below it, outputs right of the arrow.
        this.addSlot(new SlotItemHandler(itemHandler, 0, 24, 17));
        this.addSlot(new SlotItemHandler(itemHandler, FUEL_SLOT, 42, 62));
        this.addSlot(new SlotItemHandler(itemHandler, 2, 42, 17));
        this.addSlot(new SlotItemHandler(itemHandler, 3, 60, 17));
        this.addSlot(new OutputSlot(itemHandler, 4, 116, 44));
        this.addSlot(new OutputSlot(itemHandler, 5, 140, 35));
        this.addSlot(new OutputSlot(itemHandler, 6, 140, 53));

        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                // Main inventory, indices 9 to 35 of the player inventory, in rows of 9 spaced 18
                // pixels apart.
                this.addSlot(new Slot(inventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            // Hotbar, indices 0 to 8, drawn below the main inventory.
            this.addSlot(new Slot(inventory, column, 8 + column * 18, 142));
        }

        // Registers the four values so the server keeps the client's copy up to date.
        this.addDataSlots(data);
    }

    public boolean isBurning() {
        return this.data.get(0) > 0;
    }

    /**
     * Fuel left of the piece now burning, in percent (0 to 100).
     */
    public int getBurnProgress() {
        int totalBurnTime = this.data.get(1);
        // Rounds down: 150 of 200 ticks left gives 75. A total of 0 gives 0 instead of dividing by
        // zero.
        return totalBurnTime == 0 ? 0 : this.data.get(0) * 100 / totalBurnTime;
    }

    /**
     * Cooking done of the current recipe, in percent (0 to 100).
     */
    public int getCookProgress() {
        int cookTimeTotal = this.data.get(3);
        // Rounds down: 30 of 200 ticks gives 15. A total of 0 gives 0 instead of dividing by zero.
        return cookTimeTotal == 0 ? 0 : this.data.get(2) * 100 / cookTimeTotal;
    }

    /**
     * Furnace slots go to the inventory; from the inventory, fuel goes to the fuel slot and
     * anything else to the material slots.
     */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = this.slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();

        if (index < FURNACE_SLOTS) {
            // With reverse set to true, slots 42 down to 7 are tried, so the hotbar fills first.
            if (!this.moveItemStackTo(stack, FURNACE_SLOTS, INVENTORY_END, true)) {
                return ItemStack.EMPTY;
            }
        } else if (!(stack.getBurnTime(null) > 0 && this.moveItemStackTo(stack, FUEL_SLOT, FUEL_SLOT + 1, false))
                && !this.moveItemStackTo(stack, 0, 1, false)
                && !this.moveItemStackTo(stack, 2, 4, false)) {
            return ItemStack.EMPTY;
        }

        // An emptied stack clears the slot; otherwise setChanged lets the handler see the smaller
        // count.
        if (stack.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        // If nothing moved, returning EMPTY ends the shift-click loop.
        if (stack.getCount() == original.getCount()) {
            return ItemStack.EMPTY;
        }
        slot.onTake(player, stack);
        return original;
    }

    /**
     * Within 8 blocks of the furnace; a menu that does not know the position stays open.
     */
    @Override
    public boolean stillValid(Player player) {
        // 64.0 is 8 blocks squared, measured to the centre of the furnace block.
        return this.pos == null || player.distanceToSqr(this.pos.getX() + 0.5D, this.pos.getY() + 0.5D, this.pos.getZ() + 0.5D) <= 64.0D;
    }

    /**
     * Results are only taken out, never put in.
     */
    private static class OutputSlot extends SlotItemHandler {
        OutputSlot(IItemHandler itemHandler, int index, int x, int y) {
            super(itemHandler, index, x, y);
        }

        /**
         * moveItemStackTo also checks mayPlace, so shift-click never fills these slots either.
         */
        @Override
        public boolean mayPlace(ItemStack stack) {
            return false;
        }
    }
}

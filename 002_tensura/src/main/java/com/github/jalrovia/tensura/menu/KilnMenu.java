/*
 * Builds the kiln's menu over the block entity's item handler and moves stacks between the kiln
 * and the player's inventory on shift-click. The constructor adds the three kiln slots before the
 * player slots, so quick-move tells the two sides apart only by whether an index is below
 * KILN_SLOT_COUNT.
 */
package com.github.jalrovia.tensura.menu;

import com.github.jalrovia.tensura.block.entity.KilnBlockEntity;
import com.github.jalrovia.tensura.menu.slot.TensuraFuelSlot;
import com.github.jalrovia.tensura.menu.slot.TensuraMixingSlot;
import com.github.jalrovia.tensura.registry.menu.TensuraMenuTypes;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * The kiln's menu. Slot order, which quick-move depends on: fuel 0, input 1, mixing output 2,
 * inventory 3-29, hotbar 30-38. The mixing arrows reach the block entity through
 * RequestKilnActionPacket.
 */
public class KilnMenu extends AbstractContainerMenu {
    /**
     * The boundary between kiln and player slots; it must match the number of kiln slots the
     * constructor adds first.
     */
    private static final int KILN_SLOT_COUNT = 3;
    public final KilnBlockEntity blockEntity;

    public KilnMenu(int pContainerId, Inventory inventory, KilnBlockEntity blockEntity) {
        super(TensuraMenuTypes.KILN_MENU.get(), pContainerId);
        this.blockEntity = blockEntity;
        IItemHandler handler = blockEntity.getInventory();
        this.m_38897_(new TensuraFuelSlot(handler, KilnBlockEntity.FUEL_SLOT, 44, 53));
        this.m_38897_(new SlotItemHandler(handler, KilnBlockEntity.INPUT_SLOT, 44, 17));
        this.m_38897_(new TensuraMixingSlot(handler, KilnBlockEntity.MIXING_SLOT, 116, 35, this));
        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                // The inventory index skips the hotbar's 0-8, so row 1, column 2 is inventory
                // index 20, drawn at x 44, y 102.
                this.m_38897_(new Slot(inventory, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }
        for (int i = 0; i < 9; ++i) {
            this.m_38897_(new Slot(inventory, i, 8 + i * 18, 142));
        }
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        // The menu stays open as long as the block entity is not removed; there is no distance
        // check.
        return !this.blockEntity.m_58901_();
    }

    @Override
    public ItemStack m_7648_(Player pPlayer, int index) {
        Slot sourceSlot = this.f_38839_.get(index);
        if (sourceSlot == null || !sourceSlot.m_6657_()) return ItemStack.f_41583_;
        ItemStack sourceStack = sourceSlot.m_7993_();
        ItemStack copyStack = sourceStack.m_41777_();
        if (index < KILN_SLOT_COUNT) {
            // Kiln stacks go to any player slot from 3 to the end, tried from the hotbar end
            // backward.
            if (!this.m_38903_(sourceStack, KILN_SLOT_COUNT, this.f_38839_.size(), true)) return ItemStack.f_41583_;
        } else if (!this.m_38903_(sourceStack, KilnBlockEntity.FUEL_SLOT, KilnBlockEntity.INPUT_SLOT + 1, false)) {
            // Inventory stacks go to the fuel slot if they burn, else to the input.
            return ItemStack.f_41583_;
        }
        // copyStack holds the stack as it was before merging.
        return TensuraMenuHelper.quickMoveStack(pPlayer, sourceStack, sourceSlot, copyStack);
    }
}

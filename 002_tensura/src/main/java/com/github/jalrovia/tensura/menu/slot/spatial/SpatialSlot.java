/*
 * A slot that reads, writes and removes items at its own index plus the owning menu's page start,
 * so one fixed grid of slots can show any window of a larger container.
 */
package com.github.jalrovia.tensura.menu.slot.spatial;

import com.github.jalrovia.tensura.menu.ResearcherSpatialStorageMenu;
import com.github.jalrovia.tensura.menu.SpatialStorageMenu;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SpatialSlot extends Slot {
    /**
     * Each constructor sets exactly one of these two menu fields and leaves the other null.
     */
    private final SpatialStorageMenu spatialStorageMenu;
    private final ResearcherSpatialStorageMenu researcherSpatialStorageMenu;

    public SpatialSlot(SpatialStorageMenu menu, Container pContainer, int pSlot, int xPosition, int yPosition) {
        super(pContainer, pSlot, xPosition, yPosition);
        this.spatialStorageMenu = menu;
        this.researcherSpatialStorageMenu = null;
    }

    public SpatialSlot(ResearcherSpatialStorageMenu menu, Container pContainer, int pSlot, int xPosition, int yPosition) {
        super(pContainer, pSlot, xPosition, yPosition);
        this.researcherSpatialStorageMenu = menu;
        this.spatialStorageMenu = null;
    }

    @Override
    public int m_5866_(ItemStack pStack) {
        // Stackable items may fill up to the slot's own limit
        if (!pStack.m_41753_())
            return super.m_5866_(pStack);
        else
            return m_6641_();
    }

    @Override
    public ItemStack m_7993_() {
        // Reads at the shifted index, not the fixed slot index, so the item shown follows the
        // current page.
        return this.f_40218_.m_8020_(m_150661_());
    }

    @Override
    public void m_5852_(ItemStack pStack) {
        // Writes at the shifted index, then makes the same two follow-up calls as the method
        // below.
        this.f_40218_.m_6836_(m_150661_(), pStack);
        this.m_6654_();
        this.f_40218_.m_6596_();
    }

    public void m_219996_(ItemStack stack) {
        this.f_40218_.m_6836_(m_150661_(), stack);
        this.m_6654_();
        this.f_40218_.m_6596_();
    }

    @Override
    public ItemStack m_6201_(int pAmount) {
        // Removes up to pAmount from the shifted index and returns what was taken.
        ItemStack stack = this.f_40218_.m_7407_(m_150661_(), pAmount);
        this.f_40218_.m_6596_();
        return stack;
    }

    // Offsets the slot index by the current page start of the owning menu
    public int m_150661_() {
        int startIndex = 0;
        if (this.spatialStorageMenu != null) startIndex = this.spatialStorageMenu.getStartIndex();
        else if (this.researcherSpatialStorageMenu != null) startIndex = this.researcherSpatialStorageMenu.getStartIndex();
        // For example, slot index 3 with page start 27 maps to container index 30.
        return getSlotIndex() + startIndex;
    }
}

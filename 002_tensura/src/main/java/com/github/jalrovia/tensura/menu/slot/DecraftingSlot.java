/*
 * A grid slot that m_5857_ refuses every stack for, which tallies items taken from it. On take it
 * fires the crafting hooks, removes one item from slot 0 of the menu's resultContainer, and hands
 * the slot's current m_7993_() stack to the player's inventory via m_36054_, falling back to
 * m_36176_. Once the menu's decraftSlots passes m_7983_, craftSlots placement is switched back on.
 */
package com.github.jalrovia.tensura.menu.slot;

import com.github.jalrovia.tensura.menu.DegenerateCraftingMenu;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.ForgeEventFactory;

import org.jetbrains.annotations.NotNull;

public class DecraftingSlot extends Slot {
    private final DegenerateCraftingMenu menu;
    private final Player player;
    /**
     * Items taken since the last m_5845_; m_6201_, m_7169_ and m_6405_ add to it, and m_5845_
     * spends and zeroes it.
     */
    private int removeCount;

    public DecraftingSlot(Player pPlayer, DegenerateCraftingMenu menu, Container pContainer, int pSlot, int xPosition, int yPosition) {
        super(pContainer, pSlot, xPosition, yPosition);
        this.player = pPlayer;
        this.menu = menu;
    }

    @Override
    public boolean m_5857_(@NotNull ItemStack stack) {
        return false;
    }

    @Override
    public void m_142406_(Player pPlayer, ItemStack pStack) {
        this.m_5845_(pStack);
        this.menu.resultContainer.m_7407_(0, 1);
        this.menu.resultContainer.m_6596_();
        if (!player.m_150109_().m_36054_(m_7993_())) player.m_36176_(m_7993_(), false);
        if (this.menu.decraftSlots.m_7983_()) this.menu.craftSlots.setCanPlace(true);
    }

    @Override
    public @NotNull ItemStack m_6201_(int pAmount) {
        // Counts only when m_6657_ is true and caps at the stack's size, so asking for 64 from a
        // stack of 3 adds 3.
        if (this.m_6657_()) this.removeCount += Math.min(pAmount, this.m_7993_().m_41613_());
        return super.m_6201_(pAmount);
    }

    @Override
    protected void m_7169_(ItemStack pStack, int pAmount) {
        this.removeCount += pAmount;
        this.m_5845_(pStack);
    }

    protected void m_6405_(int pNumItemsCrafted) {
        this.removeCount += pNumItemsCrafted;
    }

    @Override
    protected void m_5845_(ItemStack pStack) {
        // m_41678_ and the Forge crafting event fire only when something was counted; the reset
        // runs either way so no count is reported twice.
        if (this.removeCount > 0) {
            pStack.m_41678_(this.player.f_19853_, this.player, this.removeCount);
            ForgeEventFactory.firePlayerCraftingEvent(this.player, pStack, this.menu.craftSlots);
        }
        this.removeCount = 0;
    }
}

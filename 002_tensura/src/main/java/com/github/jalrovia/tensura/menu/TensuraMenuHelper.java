package com.github.jalrovia.tensura.menu;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * The common tail of a menu's shift-click, once the stack has been moved into its target range.
 */
public class TensuraMenuHelper {
    /**
     * Empties the source slot when everything moved, or marks it changed when some is left, then
     * runs the slot's take hook with what is left. Returns the copy taken before the move, which
     * tells the menu that something moved.
     */
    public static ItemStack quickMoveStack(Player pPlayer, ItemStack sourceStack, Slot sourceSlot, ItemStack copyStack) {
        // A count of zero means all of it moved, so the slot gets the shared empty stack instead
        // of the drained one.
        if (sourceStack.m_41613_() == 0) sourceSlot.m_5852_(ItemStack.f_41583_);
        else sourceSlot.m_6654_();
        sourceSlot.m_142406_(pPlayer, sourceStack);
        return copyStack;
    }
}

/*
 * An input slot holding at most one item that drives the decrafting grid. Placing an item while
 * craftSlots passes m_7983_ locks craftSlots and has decraftSlots refill itself from that item's
 * recipe. Taking the item back clears decraftSlots and unlocks craftSlots if decraftSlots still
 * holds stacks; otherwise it removes one item from each craftSlots stack and places the stacks
 * m_44069_ returns for craftSlots. Taken items are tallied in removeCount for m_5845_.
 */
package com.github.jalrovia.tensura.menu.slot;

import com.github.jalrovia.tensura.menu.DegenerateCraftingMenu;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.ForgeEventFactory;

import org.jetbrains.annotations.NotNull;

public class DegenerateSlot extends Slot {
    private final DegenerateCraftingMenu menu;
    private final Player player;
    /**
     * Items taken since the last m_5845_, spent and zeroed there.
     */
    private int removeCount;

    public DegenerateSlot(Player pPlayer, DegenerateCraftingMenu menu, Container pContainer, int pSlot, int xPosition, int yPosition) {
        super(pContainer, pSlot, xPosition, yPosition);
        this.player = pPlayer;
        this.menu = menu;
    }

    @Override
    public int m_6641_() {
        return 1;
    }

    @Override
    public boolean m_5857_(@NotNull ItemStack stack) {
        // Accepts a stack only when both craftSlots and decraftSlots pass m_7983_, so nothing
        // lands here while either grid holds items.
        if (!menu.craftSlots.m_7983_()) return false;
        return menu.decraftSlots.m_7983_();
    }

    @Override
    public void m_5852_(ItemStack pStack) {
        super.m_5852_(pStack);
        // craftSlots is locked before decraftSlots refills; if craftSlots already holds items
        // neither happens and the placed stack just sits here.
        if (menu.craftSlots.m_7983_()) {
            menu.craftSlots.setCanPlace(false);
            menu.decraftSlots.updateSlots(pStack, player.m_9236_());
        }
    }

    @Override
    public void m_142406_(Player pPlayer, ItemStack pStack) {
        // decraftSlots still holding stacks means its ingredients were not all taken, so they are
        // cleared and no remainder logic runs.
        if (!menu.decraftSlots.m_7983_()){
            menu.decraftSlots.m_6211_();
            menu.craftSlots.setCanPlace(true);
            return;
        }
        this.m_5845_(pStack);
        ForgeHooks.setCraftingPlayer(pPlayer);
        // The lookup runs against craftSlots, so the returned list lines up index for index with
        // craftSlots.
        NonNullList<ItemStack> remainders = pPlayer.f_19853_.m_7465_().m_44069_(RecipeType.f_44107_, this.menu.craftSlots, pPlayer.f_19853_);
        ForgeHooks.setCraftingPlayer(null);

        for(int i = 0; i < remainders.size(); ++i) {
            ItemStack itemstack = this.menu.craftSlots.m_8020_(i);
            ItemStack remainder = remainders.get(i);

            if (!itemstack.m_41619_()) {
                // Each non-empty craftSlots stack loses one item and is re-read, so the checks
                // below see the reduced stack.
                this.menu.craftSlots.m_7407_(i, 1);
                itemstack = this.menu.craftSlots.m_8020_(i);
            }

            if (!remainder.m_41619_()) {
                if (itemstack.m_41619_()) {
                    this.menu.craftSlots.m_6836_(i, remainder);
                } else if (ItemStack.m_41746_(itemstack, remainder) && ItemStack.m_41658_(itemstack, remainder)) {
                    remainder.m_41769_(itemstack.m_41613_());
                    this.menu.craftSlots.m_6836_(i, remainder);
                } else if (!player.m_150109_().m_36054_(remainder)) {
                    player.m_36176_(remainder, false);
                }
            }
        }
    }

    @Override
    public @NotNull ItemStack m_6201_(int pAmount) {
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
        if (this.removeCount > 0) {
            pStack.m_41678_(this.player.f_19853_, this.player, this.removeCount);
            ForgeEventFactory.firePlayerCraftingEvent(this.player, pStack, this.menu.craftSlots);
        }
        this.removeCount = 0;
    }
}

/*
 * A fuel slot over an item handler that accepts stacks approved by
 * AbstractFurnaceBlockEntity.m_58399_ plus those matching Items.f_42446_, and limits the latter to
 * one per slot.
 */
package com.github.jalrovia.tensura.menu.slot;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class TensuraFuelSlot extends SlotItemHandler {

    public TensuraFuelSlot(IItemHandler itemHandler, int index, int x, int y) {
        super(itemHandler, index, x, y);
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        return AbstractFurnaceBlockEntity.m_58399_(stack) ||
                TensuraFuelSlot.isBucket(stack);
    }

    @Override
    public int m_5866_(ItemStack pStack) {
        // Stacks passing isBucket get a limit of 1; all others keep the SlotItemHandler limit.
        return isBucket(pStack) ? 1 : super.m_5866_(pStack);
    }

    public static boolean isBucket(ItemStack stack) {
        return stack.m_150930_(Items.f_42446_);
    }
}

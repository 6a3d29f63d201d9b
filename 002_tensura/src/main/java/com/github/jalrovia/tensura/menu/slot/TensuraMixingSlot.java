/*
 * A KilnMenu slot that m_5857_ refuses every stack for; taking anything from it calls
 * performMixing on the menu's blockEntity, regardless of player or stack.
 */
package com.github.jalrovia.tensura.menu.slot;

import com.github.jalrovia.tensura.menu.KilnMenu;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class TensuraMixingSlot extends SlotItemHandler {
    private final KilnMenu menu;

    public TensuraMixingSlot(IItemHandler itemHandler, int index, int x, int y, KilnMenu menu) {
        super(itemHandler, index, x, y);
        this.menu = menu;
    }
    
    @Override
    public boolean m_5857_(ItemStack stack) {
        return false;
    }

    @Override
    public void m_142406_(Player pPlayer, ItemStack pStack) {
        menu.blockEntity.performMixing();
    }
}

/*
 * A menu with no slots. Either constructor only sets the menu type and id, m_6875_ accepts any
 * player, and m_7648_ always yields an empty stack, so nothing can be moved.
 */
package com.github.jalrovia.tensura.menu;

import com.github.jalrovia.tensura.registry.menu.TensuraMenuTypes;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class BattlewillSelectionMenu extends AbstractContainerMenu {
    /**
     * The buffer is never read; the player comes from the inventory's f_35978_ and is then unused
     * by the other constructor.
     */
    public BattlewillSelectionMenu(int pContainerId, Inventory inventory, FriendlyByteBuf buf) {
        this(pContainerId, inventory, inventory.f_35978_);
    }

    public BattlewillSelectionMenu(int pContainerId, Inventory inventory, Player player) {
        super(TensuraMenuTypes.BATTLEWILL_SELECTION_MENU.get(), pContainerId);
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        return true;
    }

    @Override
    public ItemStack m_7648_(Player pPlayer, int pIndex) {
        return ItemStack.f_41583_;
    }

    public boolean check(){
        return true;
    }
}

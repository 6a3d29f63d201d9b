/*
 * Wraps a player Inventory as a Container, forwarding every call to it unchanged, and adds change
 * listeners. Only m_6596_ runs the listeners, after the inventory's own m_6596_, so writes through
 * m_6836_, m_7407_ or m_8016_ reach no listener until something calls m_6596_.
 */
package com.github.jalrovia.tensura.menu.container;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import lombok.AllArgsConstructor;
import lombok.Getter;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

@AllArgsConstructor
public class InventoryContainer implements Container {
    @Getter
    private final Inventory inventory;
    private final List<Consumer<InventoryContainer>> changeListeners = new ArrayList<>();

    @Override
    public int m_6643_() {
        return this.inventory.m_6643_();
    }

    @Override
    public boolean m_7983_() {
        return this.inventory.m_7983_();
    }

    @Override
    public ItemStack m_8020_(int pSlot) {
        return this.inventory.m_8020_(pSlot);
    }

    @Override
    public ItemStack m_7407_(int pSlot, int pAmount) {
        return this.inventory.m_7407_(pSlot, pAmount);
    }

    @Override
    public ItemStack m_8016_(int pSlot) {
        return this.inventory.m_8016_(pSlot);
    }

    @Override
    public void m_6836_(int pSlot, ItemStack pStack) {
        this.inventory.m_6836_(pSlot, pStack);
    }

    @Override
    public void m_6596_() {
        this.inventory.m_6596_();
        changeListeners.forEach(listener -> listener.accept(this));
    }

    /**
     * Listeners run in registration order, duplicates included, and none can be removed.
     */
    public void registerListener(Consumer<InventoryContainer> listener){
        changeListeners.add(listener);
    }

    @Override
    public boolean m_6542_(Player pPlayer) {
        return this.inventory.m_6542_(pPlayer);
    }

    @Override
    public void m_6211_() {
        this.inventory.m_6211_();
    }
}

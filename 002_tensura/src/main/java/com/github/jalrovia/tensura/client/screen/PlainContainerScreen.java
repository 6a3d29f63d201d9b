package com.github.jalrovia.tensura.client.screen;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * The screen of a menu that has no screen of its own: the menu's slots under its title, as any
 * container screen shows them.
 */
public class PlainContainerScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {
    public PlainContainerScreen(T menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }
}

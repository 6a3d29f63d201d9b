// Stand-in for net.minecraft.client.gui.screens.inventory.SmithingScreen: the host's screen of the smithing table menu (draws nothing, as every screen here).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.SmithingMenu;

public class SmithingScreen extends AbstractContainerScreen<SmithingMenu> {
    public SmithingScreen(SmithingMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }
}

// Stand-in for net.minecraft.world.MenuProvider: something that opens a menu and names it. Both eras' method names have defaults (named ones call the obfuscated ones) so either era's implementations compile.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuConstructor;

public interface MenuProvider extends MenuConstructor {
    default Component getDisplayName() { return m_5446_(); }
    default Component m_5446_() { return Component.empty(); }

    @Override
    default AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) { return m_7208_(containerId, inventory, player); }
    /**
     * Opens nothing and names nothing by default; in Minecraft both methods are abstract.
     */
    default AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) { return null; }
}

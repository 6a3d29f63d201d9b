// Stand-in for net.minecraft.client.gui.screens.MenuScreens: which screen opens for each menu type (the host's anvil and smithing screens, and those the mods register); create opens it on the client when the server opens a menu.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    static {
        // The host's own menus with a screen of its own.
        m_96206_(MenuType.ANVIL, net.minecraft.client.gui.screens.inventory.AnvilScreen::new);
        m_96206_(MenuType.SMITHING, net.minecraft.client.gui.screens.inventory.SmithingScreen::new);
    }

    /** register */
    public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
        // A repeated type replaces the earlier screen here; Minecraft throws IllegalStateException
        // on a duplicate.
        SCREENS.put(type, factory);
    }

    @Nullable
    public static ScreenConstructor<?, ?> getConstructor(MenuType<?> type) {
        return SCREENS.get(type);
    }

    /**
     * What the client does when the server opens a menu: the menu made from its type becomes the client player's open
     * one and its screen is shown. Nothing opens for a type without a screen.
     */
    public static <T extends AbstractContainerMenu> void create(MenuType<T> type, Minecraft minecraft, int containerId, Component title) {
        create(type, minecraft, containerId, title, null);
    }

    /** The same with the open data the server wrote (Forge's open-container message): the menu type's factory reads it. */
    @SuppressWarnings("unchecked")
    public static <T extends AbstractContainerMenu> void create(MenuType<T> type, Minecraft minecraft, int containerId, Component title, @Nullable FriendlyByteBuf extraData) {
        ScreenConstructor<T, ?> constructor = (ScreenConstructor<T, ?>) SCREENS.get(type);
        // Returns silently here; Minecraft logs a warning for a type with no screen.
        if (constructor == null || minecraft.player == null) return;
        T menu = type.create(containerId, minecraft.player.getInventory(), extraData);
        minecraft.player.f_36096_ = menu;
        minecraft.player.containerMenu = menu;
        minecraft.m_91152_(constructor.m_96214_(menu, minecraft.player.getInventory(), title));
    }

    @FunctionalInterface
    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        /** create */
        U m_96214_(T menu, Inventory inventory, Component title);
    }
}

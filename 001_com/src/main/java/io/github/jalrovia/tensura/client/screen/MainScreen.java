package io.github.jalrovia.tensura.client.screen;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * The main menu screen (race, EP, souls and the tabs to the other menus).
 */
public class MainScreen extends Screen {
    public MainScreen(Component title) {
        super(title);
    }
}

// Stand-in for net.minecraft.client.gui.screens.Screen: the host class this program names (not the real one).
package net.minecraft.client.gui.screens;

public class Screen {
}

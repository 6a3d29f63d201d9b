// Stand-in for net.minecraft.client.gui.GuiGraphics: the host class this program names (not the real one).
package net.minecraft.client.gui;

public class GuiGraphics {
}

// Stand-in for net.minecraft.client.gui.components.Widget: the host class this program names (not the real one).
package net.minecraft.client.gui.components;

public class Widget {
}

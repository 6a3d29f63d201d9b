// Stand-in for net.minecraft.client.gui.components.events.GuiEventListener: the host class this program names (not the real one).
package net.minecraft.client.gui.components.events;

public class GuiEventListener {
}

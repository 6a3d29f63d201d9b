// Stand-in for net.minecraft.client.gui.components.Button: the host class this program names (not the real one).
package net.minecraft.client.gui.components;

public class Button {
}

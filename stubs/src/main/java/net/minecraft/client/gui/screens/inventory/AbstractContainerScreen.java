// Stand-in for net.minecraft.client.gui.screens.inventory.AbstractContainerScreen: the host class this program names (not the real one).
package net.minecraft.client.gui.screens.inventory;

public class AbstractContainerScreen<T> {
}

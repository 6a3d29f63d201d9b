// Stand-in for net.minecraft.world.inventory.tooltip.BundleTooltip: the host class this program names (not the real one).
package net.minecraft.world.inventory.tooltip;

public class BundleTooltip {
}

// Stand-in for net.minecraft.world.inventory.tooltip.TooltipComponent: extra tooltip content an item may show.
package net.minecraft.world.inventory.tooltip;

public interface TooltipComponent {
}

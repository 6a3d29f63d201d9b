// Stand-in for net.minecraft.world.inventory.tooltip.BundleTooltip: a tooltip listing stacks with a fill weight.
package net.minecraft.world.inventory.tooltip;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class BundleTooltip implements TooltipComponent {
    private final NonNullList<ItemStack> items;
    private final int weight;

    public BundleTooltip(NonNullList<ItemStack> items, int weight) {
        this.items = items;
        this.weight = weight;
    }

    public NonNullList<ItemStack> getItems() { return m_150677_(); }
    public NonNullList<ItemStack> m_150677_() { return items; }

    public int getWeight() { return m_150678_(); }
    public int m_150678_() { return weight; }
}

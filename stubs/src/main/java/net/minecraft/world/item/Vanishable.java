// Stand-in for net.minecraft.world.item.Vanishable: marker for items that can take curse of vanishing.
package net.minecraft.world.item;

public interface Vanishable {
}

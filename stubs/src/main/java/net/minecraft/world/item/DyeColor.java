// Stand-in for net.minecraft.world.item.DyeColor: the host class this program names (not the real one).
package net.minecraft.world.item;

public enum DyeColor {
    ;
}

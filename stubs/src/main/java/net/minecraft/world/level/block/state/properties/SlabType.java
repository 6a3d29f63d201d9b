// Stand-in for net.minecraft.world.level.block.state.properties.SlabType: the slab halves.
package net.minecraft.world.level.block.state.properties;

public enum SlabType {
    TOP, BOTTOM, DOUBLE
}

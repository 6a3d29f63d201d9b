// Stand-in for net.minecraft.world.level.dimension.DimensionType: the host class this program names (not the real one).
package net.minecraft.world.level.dimension;

public class DimensionType {
}

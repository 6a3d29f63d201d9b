// Stand-in for net.minecraft.world.level.levelgen.Heightmap: the kinds of column height the game tracks.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    /** Which blocks count for a column's height. */
    public enum Types {
        WORLD_SURFACE_WG, WORLD_SURFACE, OCEAN_FLOOR_WG, OCEAN_FLOOR, MOTION_BLOCKING, MOTION_BLOCKING_NO_LEAVES
    }
}

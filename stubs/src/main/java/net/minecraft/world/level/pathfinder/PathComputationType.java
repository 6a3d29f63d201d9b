// Stand-in for net.minecraft.world.level.pathfinder.PathComputationType: what kind of mover a path is asked for.
package net.minecraft.world.level.pathfinder;

public enum PathComputationType {
    LAND, WATER, AIR
}

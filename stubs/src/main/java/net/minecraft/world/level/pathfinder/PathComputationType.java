// Stand-in for net.minecraft.world.level.pathfinder.PathComputationType: the host class this program names (not the real one).
package net.minecraft.world.level.pathfinder;

public class PathComputationType {
}

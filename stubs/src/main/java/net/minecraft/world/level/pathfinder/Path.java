// Stand-in for net.minecraft.world.level.pathfinder.Path: a found path (none are found here).
package net.minecraft.world.level.pathfinder;

public class Path {
}

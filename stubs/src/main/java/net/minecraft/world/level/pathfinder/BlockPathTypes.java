// Stand-in for net.minecraft.world.level.pathfinder.BlockPathTypes: how a mover sees a block space (no path finding here).
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes {
    BLOCKED, OPEN, WALKABLE, FENCE, LAVA, WATER, WATER_BORDER, DANGER_FIRE
}

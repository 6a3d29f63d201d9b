// Stand-in for net.minecraft.world.level.block.state.properties.StairsShape: the stair corner shapes.
package net.minecraft.world.level.block.state.properties;

public enum StairsShape {
    STRAIGHT, INNER_LEFT, INNER_RIGHT, OUTER_LEFT, OUTER_RIGHT
}

// Stand-in for net.minecraft.world.level.block.state.properties.Half: the half of a stair or trapdoor.
package net.minecraft.world.level.block.state.properties;

public enum Half {
    TOP, BOTTOM
}

// Stand-in for net.minecraft.world.level.block.state.BlockState: the host class this program names (not the real one).
package net.minecraft.world.level.block.state;

public class BlockState {
}

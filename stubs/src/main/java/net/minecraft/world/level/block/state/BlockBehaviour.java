// Stand-in for net.minecraft.world.level.block.state.BlockBehaviour: the host class this program names (not the real one).
package net.minecraft.world.level.block.state;

public class BlockBehaviour {
}

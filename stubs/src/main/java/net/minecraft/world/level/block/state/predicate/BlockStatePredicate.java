// Stand-in for net.minecraft.world.level.block.state.predicate.BlockStatePredicate: the host class this program names (not the real one).
package net.minecraft.world.level.block.state.predicate;

public class BlockStatePredicate {
}

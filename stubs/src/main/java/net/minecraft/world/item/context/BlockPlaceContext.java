// Stand-in for net.minecraft.world.item.context.BlockPlaceContext: the host class this program names (not the real one).
package net.minecraft.world.item.context;

public class BlockPlaceContext {
}

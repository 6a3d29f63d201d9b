// Stand-in for net.minecraft.world.level.block.RenderShape: the host class this program names (not the real one).
package net.minecraft.world.level.block;

public class RenderShape {
}

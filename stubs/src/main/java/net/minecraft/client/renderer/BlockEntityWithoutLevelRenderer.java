// Stand-in for net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer: the host class this program names (not the real one).
package net.minecraft.client.renderer;

public class BlockEntityWithoutLevelRenderer {
}

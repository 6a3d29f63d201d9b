// Stand-in for net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider: the host class this program names (not the real one).
package net.minecraft.client.renderer.blockentity;

public class BlockEntityRendererProvider {
}

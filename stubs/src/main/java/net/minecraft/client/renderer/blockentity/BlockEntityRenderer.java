// Stand-in for net.minecraft.client.renderer.blockentity.BlockEntityRenderer: the host class this program names (not the real one).
package net.minecraft.client.renderer.blockentity;

public interface BlockEntityRenderer<T> {
}

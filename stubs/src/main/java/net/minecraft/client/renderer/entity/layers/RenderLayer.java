// Stand-in for net.minecraft.client.renderer.entity.layers.RenderLayer: the host class this program names (not the real one).
package net.minecraft.client.renderer.entity.layers;

public class RenderLayer<T, U> {
}

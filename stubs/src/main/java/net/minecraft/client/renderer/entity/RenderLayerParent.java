// Stand-in for net.minecraft.client.renderer.entity.RenderLayerParent: the host class this program names (not the real one).
package net.minecraft.client.renderer.entity;

public class RenderLayerParent<T, U> {
}

// Stand-in for net.minecraft.client.renderer.MultiBufferSource: the host class this program names (not the real one).
package net.minecraft.client.renderer;

public class MultiBufferSource {
}

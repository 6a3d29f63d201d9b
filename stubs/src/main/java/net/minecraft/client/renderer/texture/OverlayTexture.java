// Stand-in for net.minecraft.client.renderer.texture.OverlayTexture: the host class this program names (not the real one).
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
}

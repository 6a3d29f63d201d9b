// Stand-in for net.minecraft.client.renderer.RenderType: the host class this program names (not the real one).
package net.minecraft.client.renderer;

public class RenderType {
}

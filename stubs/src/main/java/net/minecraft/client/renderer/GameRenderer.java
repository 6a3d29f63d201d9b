// Stand-in for net.minecraft.client.renderer.GameRenderer: the host class this program names (not the real one).
package net.minecraft.client.renderer;

public class GameRenderer {
}

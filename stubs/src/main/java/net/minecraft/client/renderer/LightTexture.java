// Stand-in for net.minecraft.client.renderer.LightTexture: the light-map texture (nothing is lit here).
package net.minecraft.client.renderer;

public class LightTexture {
}

// Stand-in for net.minecraft.client.particle.TextureSheetParticle: the host class this program names (not the real one).
package net.minecraft.client.particle;

public class TextureSheetParticle {
}

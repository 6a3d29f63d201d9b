// Stand-in for net.minecraft.client.particle.SpriteSet: the host class this program names (not the real one).
package net.minecraft.client.particle;

public class SpriteSet {
}

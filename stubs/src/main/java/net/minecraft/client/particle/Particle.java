// Stand-in for net.minecraft.client.particle.Particle: the host class this program names (not the real one).
package net.minecraft.client.particle;

public class Particle {
}

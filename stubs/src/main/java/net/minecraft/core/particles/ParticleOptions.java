// Stand-in for net.minecraft.core.particles.ParticleOptions: the host class this program names (not the real one).
package net.minecraft.core.particles;

public class ParticleOptions {
}

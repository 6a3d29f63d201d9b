// Stand-in for net.minecraft.client.particle.ParticleProvider: the host class this program names (not the real one).
package net.minecraft.client.particle;

public interface ParticleProvider<T> {
}

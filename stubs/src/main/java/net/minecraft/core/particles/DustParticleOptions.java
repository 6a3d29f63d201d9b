// Stand-in for net.minecraft.core.particles.DustParticleOptions: the host class this program names (not the real one).
package net.minecraft.core.particles;

public class DustParticleOptions {
}

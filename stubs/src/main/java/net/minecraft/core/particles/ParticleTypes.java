// Stand-in for net.minecraft.core.particles.ParticleTypes: the host class this program names (not the real one).
package net.minecraft.core.particles;

public class ParticleTypes {
}

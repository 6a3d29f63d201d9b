// Stand-in for net.minecraft.core.particles.ParticleOptions: a particle to show, with its type.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();

    default ParticleType<?> m_6012_() { return getType(); }

    default String writeToString() { return m_5942_(); }
    default String m_5942_() { return String.valueOf(getType()); }
}

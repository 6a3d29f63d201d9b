// Stand-in for net.minecraft.core.particles.ParticleType: a kind of particle, by id.
package net.minecraft.core.particles;

/**
 * Stores its id string itself; Minecraft's types take their ids from the particle registry.
 */
public class ParticleType<T extends ParticleOptions> {
    private final boolean overrideLimiter;
    private final String id;

    public ParticleType(boolean overrideLimiter) {
        this(overrideLimiter, null);
    }

    ParticleType(boolean overrideLimiter, String id) {
        this.overrideLimiter = overrideLimiter;
        this.id = id;
    }

    public boolean getOverrideLimiter() { return m_123742_(); }
    public boolean m_123742_() { return overrideLimiter; }

    @Override
    public String toString() { return id != null ? id : super.toString(); }
}

// Stand-in for net.minecraft.core.particles.DustParticleOptions: a coloured dust particle (colour and scale). The colour is a joml Vector3f (NeoForge era); the Forge-era constructor takes com.mojang.math.Vector3f and copies it.
package net.minecraft.core.particles;

import org.joml.Vector3f;

public class DustParticleOptions implements ParticleOptions {
    public static final DustParticleOptions REDSTONE = new DustParticleOptions(new Vector3f(1.0F, 0.0F, 0.0F), 1.0F);
    public static final DustParticleOptions f_123656_ = REDSTONE;

    private final Vector3f color;
    private final float scale;

    public DustParticleOptions(Vector3f color, float scale) {
        this.color = color;
        this.scale = Math.max(0.01F, Math.min(4.0F, scale));
    }

    /** Forge era. */
    public DustParticleOptions(com.mojang.math.Vector3f color, float scale) {
        this(new Vector3f(color.m_122239_(), color.m_122260_(), color.m_122269_()), scale);
    }

    @Override
    public ParticleType<DustParticleOptions> getType() { return ParticleTypes.DUST; }

    public Vector3f getColor() { return m_252837_(); }
    public Vector3f m_252837_() { return color; }

    public float getScale() { return m_175813_(); }
    public float m_175813_() { return scale; }
}

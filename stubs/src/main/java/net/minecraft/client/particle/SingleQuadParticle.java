// Stand-in for net.minecraft.client.particle.SingleQuadParticle: a particle drawn as one quad of a given size (scale multiplies it).
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public class SingleQuadParticle extends Particle {
    protected float f_107663_;

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        this.f_107663_ = 0.1F * (this.f_107223_.m_188501_() * 0.5F + 0.5F) * 2.0F;
    }

    @Override
    public Particle m_6569_(float scale) {
        this.f_107663_ *= scale;
        return super.m_6569_(scale);
    }
}

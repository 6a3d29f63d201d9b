// Stand-in for net.minecraft.client.particle.Particle: a client particle's position, motion, colour, gravity, age and lifetime; tick ages it, pulls it down by gravity, moves it by its motion and slows it by friction (no collision).
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public class Particle {
    protected final ClientLevel f_107208_;
    protected double f_107209_;
    protected double f_107210_;
    protected double f_107211_;
    protected double f_107212_;
    protected double f_107213_;
    protected double f_107214_;
    protected double f_107215_;
    protected double f_107216_;
    protected double f_107217_;
    protected boolean f_107220_;
    protected final RandomSource f_107223_;
    protected int f_107224_;
    protected int f_107225_;
    protected float f_107226_;
    protected float f_107227_ = 1.0F;
    protected float f_107228_ = 1.0F;
    protected float f_107229_ = 1.0F;
    protected float f_107230_ = 1.0F;
    protected float f_172258_ = 0.98F;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.f_107208_ = level;
        this.f_107223_ = RandomSource.m_216327_();
        this.m_107264_(x, y, z);
        this.f_107212_ = x;
        this.f_107213_ = y;
        this.f_107214_ = z;
        this.f_107225_ = (int) (4.0F / (this.f_107223_.m_188501_() * 0.9F + 0.1F));
    }

    public Particle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        this(level, x, y, z);
        // Speeds are stored as given, whereas the game's constructor adds random spread and
        // rescales them.
        this.f_107215_ = xSpeed;
        this.f_107216_ = ySpeed;
        this.f_107217_ = zSpeed;
    }

    /** setPos */
    public void m_107264_(double x, double y, double z) {
        this.f_107209_ = x;
        this.f_107210_ = y;
        this.f_107211_ = z;
    }

    /** scale */
    public Particle m_6569_(float scale) {
        return this;
    }

    /** tick */
    public void m_5989_() {
        this.f_107212_ = this.f_107209_;
        this.f_107213_ = this.f_107210_;
        this.f_107214_ = this.f_107211_;
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
            return;
        }
        this.f_107216_ -= 0.04D * this.f_107226_;
        this.m_107264_(this.f_107209_ + this.f_107215_, this.f_107210_ + this.f_107216_, this.f_107211_ + this.f_107217_);
        this.f_107215_ *= this.f_172258_;
        this.f_107216_ *= this.f_172258_;
        this.f_107217_ *= this.f_172258_;
    }

    /** remove */
    public void m_107274_() {
        this.f_107220_ = true;
    }

    /** getRenderType */
    public ParticleRenderType m_7556_() {
        // The game declares this abstract, but here every subclass that does not override it gets
        // the custom type.
        return ParticleRenderType.f_107433_;
    }

    /** getLightColor */
    protected int m_6355_(float partialTick) {
        // Always 0 here, whereas the game reads the level's packed light at the particle's
        // position.
        return 0;
    }
}

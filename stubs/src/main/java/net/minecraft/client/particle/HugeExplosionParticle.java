// Stand-in for net.minecraft.client.particle.HugeExplosionParticle: a short-lived sprite particle sized by its quad-size multiplier.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public class HugeExplosionParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected HugeExplosionParticle(ClientLevel level, double x, double y, double z, double quadSizeMultiplier, SpriteSet sprites) {
        super(level, x, y, z, 0.0D, 0.0D, 0.0D);
        // The game also gives this particle a random grey colour here, while this stub leaves it
        // white.
        this.f_107225_ = 6 + this.f_107223_.m_188503_(4);
        this.f_107663_ = 2.0F * (1.0F - (float) quadSizeMultiplier * 0.5F);
        this.sprites = sprites;
        this.m_108339_(sprites);
    }

    @Override
    public void m_5989_() {
        this.f_107212_ = this.f_107209_;
        this.f_107213_ = this.f_107210_;
        this.f_107214_ = this.f_107211_;
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
        } else {
            this.m_108339_(this.sprites);
        }
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107432_;
    }
}

/*
 * A camera-facing textured particle for fire-like effects, built by one of three nested providers
 * that the particle engine calls with a spawn position and velocity. Each constructor copies the
 * three velocity arguments into inherited fields, sets a life length, a gravity value and a scale,
 * then picks a sprite from the given SpriteSet. The set is kept so m_5989_ can pick again on every
 * update after the inherited one runs. m_6355_ keeps only the upper byte of the inherited light
 * value and forces the lower part to full.
 */
package com.github.jalrovia.tensura.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class SimpleFireParticle extends TextureSheetParticle {

    /**
     * Kept after construction because m_5989_ needs the same set on every update, not only at
     * spawn.
     */
    private final SpriteSet sprites;

    /**
     * Caller-tuned form: lifetime, qualityScale and gravity are stored as given, with no range
     * checks, and speeds are used as passed.
     */
    public SimpleFireParticle(ClientLevel level, double xCoord, double yCoord, double zCoord, SpriteSet sprite, double xSpeed, double ySpeed, double zSpeed, int lifetime, float qualityScale, float gravity) {
        super(level, xCoord, yCoord, zCoord, xSpeed, ySpeed, zSpeed);
        this.f_107215_ = xSpeed;
        this.f_107216_ = ySpeed;
        this.f_107217_ = zSpeed;
        this.f_107225_ = lifetime;
        this.f_107226_ = gravity;
        this.m_6569_(qualityScale);
        this.sprites = sprite;
        this.m_108339_(sprite);
    }

    public SimpleFireParticle(ClientLevel level, double xCoord, double yCoord, double zCoord, SpriteSet sprite, double xSpeed, double ySpeed, double zSpeed) {
        super(level, xCoord, yCoord, zCoord, xSpeed, ySpeed, zSpeed);
        this.f_107215_ = xSpeed;
        this.f_107216_ = ySpeed;
        this.f_107217_ = zSpeed;
        // Math.random() is in [0, 1), so the cast yields 0 to 10 and the stored value is 4 to 14.
        // For example, 0.5 gives 5 and then 9.
        this.f_107225_ = 4 + (int) (Math.random() * 11);
        this.f_107226_ = -0.1f;
        this.m_6569_(this.f_107223_.m_188501_() * 1.75f + 1f);
        this.sprites = sprite;
        this.m_108339_(sprite);
    }

    @Override
    public int m_6355_(float partialTick) {
        int i = super.m_6355_(partialTick);
        // Keep the sky light, force full block light
        int k = i >> 16 & 255;
        return 240 | k << 16;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // Runs after the inherited update, so the sprite choice sees that tick's state rather than
        // the previous one.
        this.m_108339_(this.sprites);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_;
    }

    @OnlyIn(Dist.CLIENT)
    public static class HeatProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public HeatProvider(SpriteSet pSprites) {
            this.sprites = pSprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType pType, ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            return new SimpleFireParticle(pLevel, pX, pY, pZ, this.sprites, pXSpeed, pYSpeed, pZSpeed);
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class FireProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public FireProvider(SpriteSet pSprites) {
            this.sprites = pSprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType pType, ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            return new SimpleFireParticle(pLevel, pX, pY, pZ, this.sprites, pXSpeed, pYSpeed, pZSpeed);
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class HellFlareProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public HellFlareProvider(SpriteSet pSprites) {
            this.sprites = pSprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType pType, ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            // Fixed values replace the random ones: 15 for lifetime, 5 for qualityScale and 0 for
            // gravity, while the spawn speeds still pass through unchanged.
            return new SimpleFireParticle(pLevel, pX, pY, pZ, this.sprites, pXSpeed, pYSpeed, pZSpeed, 15, 5f, 0f);
        }
    }
}

/*
 * A HugeExplosionParticle variant for expanding ring-like bursts, where each nested provider fixes
 * a size and alpha and optionally a tint. Both constructors set the same base state: f_107225_ to
 * 16, f_107230_ to the alpha, f_107663_ to 1.5, the size through m_6569_, and the first sprite.
 * The tinted form then writes red, green and blue into three inherited fields. The constructors
 * are protected, so outside this package and its subclasses these particles come only from the
 * providers, which pass the spawn call's x speed through as the quad-size multiplier.
 */
package com.github.jalrovia.tensura.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.HugeExplosionParticle;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class SonicSoundParticle extends HugeExplosionParticle {

    /**
     * The parent constructor runs first, so the fields set here overwrite whatever it assigned.
     */
    protected SonicSoundParticle(ClientLevel pLevel, double pX, double pY, double pZ, double pQuadSizeMultiplier, SpriteSet pSprites, float size, float alpha) {
        super(pLevel, pX, pY, pZ, pQuadSizeMultiplier, pSprites);
        this.f_107225_ = 16;
        this.f_107230_ = alpha;
        this.f_107663_ = 1.5f;
        this.m_6569_(size);
        this.m_108339_(pSprites);
    }

    /**
     * Same setup as the untinted form, plus the three channel values, applied last and with no
     * clamping.
     */
    protected SonicSoundParticle(ClientLevel pLevel, double pX, double pY, double pZ, double pQuadSizeMultiplier, SpriteSet pSprites, float size, float alpha, float red, float green, float blue) {
        super(pLevel, pX, pY, pZ, pQuadSizeMultiplier, pSprites);
        this.f_107225_ = 16;
        this.f_107230_ = alpha;
        this.f_107663_ = 1.5f;
        this.m_6569_(size);
        this.m_108339_(pSprites);
        this.f_107227_ = red;
        this.f_107228_ = green;
        this.f_107229_ = blue;
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet pSprites) {
            this.sprites = pSprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType pType, ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            // pXSpeed becomes pQuadSizeMultiplier, and pYSpeed and pZSpeed are dropped. A spawn
            // with x speed 0.5 therefore gives multiplier 0.5, then size 2 and full alpha.
            return new SonicSoundParticle(pLevel, pX, pY, pZ, pXSpeed, this.sprites, 2.0f, 1.0f);
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class GiantProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public GiantProvider(SpriteSet pSprites) {
            this.sprites = pSprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType pType, ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            // Twice the default size at alpha 0.3, so a spawn's x speed still controls the quad
            // multiplier.
            return new SonicSoundParticle(pLevel, pX, pY, pZ, pXSpeed, this.sprites, 4.0f, 0.3f);
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class BlastProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public BlastProvider(SpriteSet pSprites) {
            this.sprites = pSprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType pType, ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            // Smallest and faintest preset: size 1 and alpha 0.2.
            return new SonicSoundParticle(pLevel, pX, pY, pZ, pXSpeed, this.sprites, 1.0f, 0.2f);
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class RequiemProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public RequiemProvider(SpriteSet pSprites) {
            this.sprites = pSprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType pType, ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            // Same size and alpha as Provider, tinted with red 1, green 0.7 and blue 0.
            return new SonicSoundParticle(pLevel, pX, pY, pZ, pXSpeed, this.sprites, 2.0f, 1.0f, 1f, 0.7f, 0f);
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class GustProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public GustProvider(SpriteSet pSprites) {
            this.sprites = pSprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType pType, ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            // Size 1 and alpha 1, with all three tint channels written as 1.
            return new SonicSoundParticle(pLevel, pX, pY, pZ, pXSpeed, this.sprites, 1.0f, 1f, 1f, 1f, 1f);
        }
    }
}

/*
 * Defines a lightning spark particle and its provider, which passes its stored sprite set, the
 * position and dx, dy, dz straight into the constructor. Setup matches LightningEffectParticle,
 * except that f_172258_ is also set to 0.77. The tick also differs: it hands the whole sprite set
 * back each tick instead of drawing a random sprite.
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

public class LightningSparkParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    public LightningSparkParticle(ClientLevel clientLevel, double xCoord, double yCoord, double zCoord, SpriteSet spriteSet, double xd, double yd, double zd) {
        super(clientLevel, xCoord, yCoord, zCoord, xd, yd, zd);
        this.f_107215_ = xd;
        this.f_107216_ = yd;
        this.f_107217_ = zd;
        this.f_107663_ *= 1;
        this.m_6569_(3);
        // Only the spark sets this field; LightningEffectParticle leaves it at its inherited
        // value.
        this.f_172258_ = 0.77F;
        this.f_107226_ = 0;
        // The cast truncates 0 to 14.99 down to 0 to 14, so this holds a value from 5 to 19.
        this.f_107225_ = 5 + (int)(Math.random() * 15);

        this.sprites = spriteSet;
        this.m_108339_(spriteSet);

        this.f_107227_ = 1;
        this.f_107228_ = 1;
        this.f_107229_ = 1;
    }

    public void m_5989_() {
        super.m_5989_();
        // Passes the full sprite set again each tick, the same call the constructor makes, where
        // LightningEffectParticle picks a random sprite per tick.
        this.m_108339_(this.sprites);
    }

    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    protected int m_6355_(float partialTick) {
        // full brightness
        return 15728880;
    }

    @OnlyIn(Dist.CLIENT)
    public static class LightningSparkProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public LightningSparkProvider(SpriteSet spriteSet) {
            this.sprites = spriteSet;
        }

        public Particle m_6966_(SimpleParticleType particleType, ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
            return new LightningSparkParticle(level, x, y, z, this.sprites, dx, dy, dz);
        }
    }
}

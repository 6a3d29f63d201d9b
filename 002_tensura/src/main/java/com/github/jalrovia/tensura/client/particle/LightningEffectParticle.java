/*
 * Defines a lightning particle and the provider that builds it from one shared sprite set. The
 * provider keeps the sprite set it is constructed with and passes it, with the spawn position and
 * dx, dy, dz, into the particle constructor on every spawn. The constructor copies dx, dy, dz into
 * three fields, sets a random value between 5 and 19, and sets three further fields to 1. Each
 * tick after that, a random sprite is drawn from the same set.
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

public class LightningEffectParticle extends TextureSheetParticle {
    /**
     * Kept so that each tick can draw a fresh sprite from the set given at construction.
     */
    private final SpriteSet sprites;

    public LightningEffectParticle(ClientLevel clientLevel, double xCoord, double yCoord, double zCoord, SpriteSet spriteSet, double xd, double yd, double zd) {
        super(clientLevel, xCoord, yCoord, zCoord, xd, yd, zd);
        this.f_107215_ = xd;
        this.f_107216_ = yd;
        this.f_107217_ = zd;
        this.f_107663_ *= 1;
        this.m_6569_(3);
        this.f_107226_ = 0;
        // (int)(Math.random() * 15) gives 0 to 14, so the result lies between 5 and 19; for
        // example, a draw of 0.5 gives 5 + 7 = 12.
        this.f_107225_ = 5 + (int)(Math.random() * 15);

        this.sprites = spriteSet;
        this.m_108339_(spriteSet);

        // The bubble and effect particles fill these three fields with a scaled colour; here all
        // three are fixed at 1.
        this.f_107227_ = 1;
        this.f_107228_ = 1;
        this.f_107229_ = 1;
    }

    public void m_5989_() {
        super.m_5989_();
        // pick a random sprite every tick for a flickering look
        this.m_108337_(this.sprites.m_213979_(this.f_107208_.f_46441_));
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
    public static class LightningProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public LightningProvider(SpriteSet spriteSet) {
            this.sprites = spriteSet;
        }

        public Particle m_6966_(SimpleParticleType particleType, ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
            return new LightningEffectParticle(level, x, y, z, this.sprites, dx, dy, dz);
        }
    }
}

/*
 * Builds tinted bubble particles for several liquids and effects from one shared particle class.
 * Each nested provider keeps the sprite set it is constructed with. On every spawn it ignores
 * particleType and forwards the position and dx, dy, dz, together with its own fixed red, green,
 * blue and gravity values. The constructor scales those three colour values by one random factor,
 * so every bubble of a kind keeps the same hue ratio. It also sets a random value from 10 to 14.
 * Each tick reapplies the sprite set in the same way the constructor does.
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

public class SimpleBubbleParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    public SimpleBubbleParticle(final ClientLevel clientLevel, final double xCoord, final double yCoord, final double zCoord, final SpriteSet spriteSet, final double xd, final double yd, final double zd, final float rCol, final float gCol, final float bCol, final float gravity) {
        super(clientLevel, xCoord, yCoord, zCoord, xd, yd, zd);
        this.f_107215_ = xd;
        this.f_107216_ = yd;
        this.f_107217_ = zd;
        this.f_107663_ *= 1;
        this.m_6569_(3);
        // Takes the provider's last argument; the providers in this class pass values from 0.2 up
        // to 0.45.
        this.f_107226_ = gravity;
        // 10 plus a truncated 0 to 4 gives a value from 10 to 14, a narrower range than the
        // lightning particles' 5 to 19.
        this.f_107225_ = 10 + (int)(Math.random() * 5);

        this.sprites = spriteSet;
        this.m_108339_(spriteSet);

        // slight random shade variation of the base colour
        final float f = this.f_107223_.m_188501_() * 0.3F + 0.7F;
        // All three channels share one factor f, so their ratio is kept. With the water values
        // 0.18, 0.7, 0.95 and f = 0.85, the results are 0.153, 0.595 and 0.8075.
        this.f_107227_ = rCol * f;
        this.f_107228_ = gCol * f;
        this.f_107229_ = bCol * f;
    }

    public void m_5989_() {
        super.m_5989_();
        // Reapplies the whole sprite set each tick, the same call the constructor makes.
        this.m_108339_(this.sprites);
    }

    public ParticleRenderType m_7556_() {
        // Returns f_107430_, while both lightning particles return f_107431_.
        return ParticleRenderType.f_107430_;
    }

    @OnlyIn(Dist.CLIENT)
    public static class ParalysingProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public ParalysingProvider(final SpriteSet spriteSet) {this.sprites = spriteSet;}

        public Particle m_6966_(final SimpleParticleType particleType, final ClientLevel level, final double x, final double y, final double z, final double dx, final double dy, final double dz) {
            return new SimpleBubbleParticle(level, x, y, z, this.sprites, dx, dy, dz, 0.95F, 0.95F, 0.2F, 0.2F);
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class AcidProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public AcidProvider(final SpriteSet spriteSet) {this.sprites = spriteSet;}

        public Particle m_6966_(final SimpleParticleType particleType, final ClientLevel level, final double x, final double y, final double z, final double dx, final double dy, final double dz) {
            // Acid, poison and water share a gravity of 0.35 and differ only in their three colour
            // values.
            return new SimpleBubbleParticle(level, x, y, z, this.sprites, dx, dy, dz, 0.42F, 0.87F, 0.23F, 0.35F);
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class PoisonProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public PoisonProvider(final SpriteSet spriteSet) {this.sprites = spriteSet;}

        public Particle m_6966_(final SimpleParticleType particleType, final ClientLevel level, final double x, final double y, final double z, final double dx, final double dy, final double dz) {
            return new SimpleBubbleParticle(level, x, y, z, this.sprites, dx, dy, dz, 0.54F, 0.16F, 0.71F, 0.35F);
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class WaterProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public WaterProvider(final SpriteSet spriteSet) {this.sprites = spriteSet;}

        public Particle m_6966_(final SimpleParticleType particleType, final ClientLevel level, final double x, final double y, final double z, final double dx, final double dy, final double dz) {
            return new SimpleBubbleParticle(level, x, y, z, this.sprites, dx, dy, dz, 0.18F, 0.7F, 0.95F, 0.35F);
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class MudProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public MudProvider(final SpriteSet spriteSet) {this.sprites = spriteSet;}

        public Particle m_6966_(final SimpleParticleType particleType, final ClientLevel level, final double x, final double y, final double z, final double dx, final double dy, final double dz) {
            // Mud and bog pass the largest gravity in this class, 0.45.
            return new SimpleBubbleParticle(level, x, y, z, this.sprites, dx, dy, dz, 0.64F, 0.39F, 0.2F, 0.45F);
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class BogProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public BogProvider(final SpriteSet spriteSet) {this.sprites = spriteSet;}

        public Particle m_6966_(final SimpleParticleType particleType, final ClientLevel level, final double x, final double y, final double z, final double dx, final double dy, final double dz) {
            // Bog's colour values are the smallest here, so even with f near 1 the result stays
            // below 0.2 in every channel.
            return new SimpleBubbleParticle(level, x, y, z, this.sprites, dx, dy, dz, 0.2F, 0.17F, 0.14F, 0.45F);
        }
    }
}

// Stand-in for net.minecraft.client.particle.ParticleEngine: the client's particle providers by particle type, as mods register them; no textures are loaded, so their sprite sets hold no sprites, and no particle is drawn.
package net.minecraft.client.particle;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.util.RandomSource;

public class ParticleEngine {
    private static final SpriteSet NO_SPRITES = new SpriteSet() {
        @Override
        public TextureAtlasSprite m_5819_(int age, int lifetime) { return null; }

        @Override
        public TextureAtlasSprite m_213979_(RandomSource random) { return null; }
    };

    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();

    /** The provider is made over the type's sprite set. */
    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        // Sprite lookups here give null; in Minecraft this set is filled when particle textures
        // load.
        this.providers.put(type, registration.create(NO_SPRITES));
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> ParticleProvider<T> getProvider(ParticleType<T> type) {
        return (ParticleProvider<T>) this.providers.get(type);
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}

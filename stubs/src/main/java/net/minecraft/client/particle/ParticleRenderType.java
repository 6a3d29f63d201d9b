// Stand-in for net.minecraft.client.particle.ParticleRenderType: how a particle is drawn (names only here).
package net.minecraft.client.particle;

public interface ParticleRenderType {
    ParticleRenderType f_107430_ = new Named("PARTICLE_SHEET_OPAQUE");
    ParticleRenderType f_107431_ = new Named("PARTICLE_SHEET_TRANSLUCENT");
    ParticleRenderType f_107432_ = new Named("PARTICLE_SHEET_LIT");
    ParticleRenderType f_107433_ = new Named("CUSTOM");

    /**
     * Holds only the name, whereas the game's types also set up and finish drawing.
     */
    final class Named implements ParticleRenderType {
        private final String name;

        Named(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return this.name;
        }
    }
}

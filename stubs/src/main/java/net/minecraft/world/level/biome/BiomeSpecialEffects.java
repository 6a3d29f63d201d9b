// Stand-in for net.minecraft.world.level.biome.BiomeSpecialEffects: a biome's colours (fog, water, sky...).
package net.minecraft.world.level.biome;

public class BiomeSpecialEffects {
    private final int fogColor;
    private final int waterColor;
    private final int waterFogColor;
    private final int skyColor;

    protected BiomeSpecialEffects(int fogColor, int waterColor, int waterFogColor, int skyColor) {
        this.fogColor = fogColor;
        this.waterColor = waterColor;
        this.waterFogColor = waterFogColor;
        this.skyColor = skyColor;
    }

    public int m_47967_() { return fogColor; }

    public int m_47972_() { return waterColor; }

    public int m_47975_() { return waterFogColor; }

    public int m_47978_() { return skyColor; }

    // Stand-in for net.minecraft.world.level.biome.BiomeSpecialEffects.Builder: collects the colours.
    public static class Builder {
        protected int fogColor;
        protected int waterColor;
        protected int waterFogColor;
        protected int skyColor;
        protected Integer grassColorOverride;

        public Builder m_48019_(int color) {
            this.fogColor = color;
            return this;
        }

        public Builder m_48034_(int color) {
            this.waterColor = color;
            return this;
        }

        public Builder m_48037_(int color) {
            this.waterFogColor = color;
            return this;
        }

        public Builder m_48040_(int color) {
            this.skyColor = color;
            return this;
        }

        public Builder m_48045_(int color) {
            this.grassColorOverride = color;
            return this;
        }

        /**
         * Unset colours come out as 0, where the game's builder throws; the grass colour override
         * is dropped.
         */
        public BiomeSpecialEffects m_48018_() { return new BiomeSpecialEffects(fogColor, waterColor, waterFogColor, skyColor); }
    }
}

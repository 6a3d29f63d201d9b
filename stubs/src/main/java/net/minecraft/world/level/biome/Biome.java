// Stand-in for net.minecraft.world.level.biome.Biome: a biome's climate, effects, features and spawns (held, not used).
package net.minecraft.world.level.biome;

public class Biome {
    private final Precipitation precipitation;
    private final float temperature;
    private final float downfall;
    private final TemperatureModifier temperatureModifier;
    private final BiomeSpecialEffects specialEffects;
    private final BiomeGenerationSettings generationSettings;
    private final MobSpawnSettings mobSettings;

    Biome(Precipitation precipitation, float temperature, float downfall, TemperatureModifier temperatureModifier,
          BiomeSpecialEffects specialEffects, BiomeGenerationSettings generationSettings, MobSpawnSettings mobSettings) {
        this.precipitation = precipitation;
        this.temperature = temperature;
        this.downfall = downfall;
        this.temperatureModifier = temperatureModifier;
        this.specialEffects = specialEffects;
        this.generationSettings = generationSettings;
        this.mobSettings = mobSettings;
    }

    public Precipitation m_47530_() { return precipitation; }

    public float m_47554_() { return temperature; }

    public float downfall() { return downfall; }

    public BiomeSpecialEffects m_47542_() { return specialEffects; }

    public BiomeGenerationSettings m_47536_() { return generationSettings; }

    public MobSpawnSettings m_47518_() { return mobSettings; }

    /** Rain, snow or none. */
    public enum Precipitation {
        NONE, RAIN, SNOW
    }

    /** How temperature varies inside the biome. */
    public enum TemperatureModifier {
        NONE, FROZEN
    }

    // Stand-in for net.minecraft.world.level.biome.Biome.BiomeBuilder: collects a biome's settings.
    public static class BiomeBuilder {
        private Precipitation precipitation = Precipitation.NONE;
        private float temperature = 0.5F;
        private float downfall = 0.5F;
        private TemperatureModifier temperatureModifier = TemperatureModifier.NONE;
        private BiomeSpecialEffects specialEffects;
        private BiomeGenerationSettings generationSettings;
        private MobSpawnSettings mobSettings;

        public BiomeBuilder m_47597_(Precipitation precipitation) {
            this.precipitation = precipitation;
            return this;
        }

        public BiomeBuilder m_47609_(float temperature) {
            this.temperature = temperature;
            return this;
        }

        public BiomeBuilder m_47611_(float downfall) {
            this.downfall = downfall;
            return this;
        }

        public BiomeBuilder m_47599_(TemperatureModifier modifier) {
            this.temperatureModifier = modifier;
            return this;
        }

        public BiomeBuilder m_47603_(BiomeSpecialEffects effects) {
            this.specialEffects = effects;
            return this;
        }

        public BiomeBuilder m_47601_(BiomeGenerationSettings settings) {
            this.generationSettings = settings;
            return this;
        }

        public BiomeBuilder m_47605_(MobSpawnSettings settings) {
            this.mobSettings = settings;
            return this;
        }

        /**
         * Missing parts get defaults here (no precipitation, 0.5 temperature and downfall, empty
         * effects and settings), where the game's builder throws an IllegalStateException when any
         * of them is unset.
         */
        public Biome m_47592_() {
            return new Biome(precipitation, temperature, downfall, temperatureModifier,
                    specialEffects != null ? specialEffects : new BiomeSpecialEffects.Builder().m_48018_(),
                    generationSettings != null ? generationSettings : new BiomeGenerationSettings(),
                    mobSettings != null ? mobSettings : new MobSpawnSettings());
        }
    }
}

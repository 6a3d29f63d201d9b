// Stand-in for net.minecraft.world.level.biome.BiomeGenerationSettings: a biome's carvers and features by step (held only).
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class BiomeGenerationSettings {
    final List<Holder<ConfiguredWorldCarver<?>>> carvers = new ArrayList<>();
    final List<Holder<PlacedFeature>> features = new ArrayList<>();

    public List<Holder<PlacedFeature>> features() { return List.copyOf(features); }

    // Stand-in for net.minecraft.world.level.biome.BiomeGenerationSettings.Builder: adds carvers and features.
    public static class Builder {
        private final BiomeGenerationSettings settings = new BiomeGenerationSettings();

        /**
         * The step is ignored: all features go into one flat list in adding order, while the game
         * keeps one list per decoration step.
         */
        public Builder m_204201_(GenerationStep.Decoration step, Holder<PlacedFeature> feature) {
            settings.features.add(feature);
            return this;
        }

        public Builder m_204192_(GenerationStep.Carving step, Holder<? extends ConfiguredWorldCarver<?>> carver) {
            @SuppressWarnings("unchecked")
            Holder<ConfiguredWorldCarver<?>> h = (Holder<ConfiguredWorldCarver<?>>) carver;
            settings.carvers.add(h);
            return this;
        }

        public BiomeGenerationSettings m_47831_() { return settings; }
    }
}

package com.github.jalrovia.manascore.api.world.gen.biome;

import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * Chains the additions to a biome's generation settings; features of one step are placed in the
 * order they are added.
 */
public class BiomeGenerationSettingsHelper {
    /**
     * Every call adds to this one builder, so all that is added to a helper ends up in one biome's
     * settings.
     */
    private final BiomeGenerationSettings.Builder builder = new BiomeGenerationSettings.Builder();

    public BiomeGenerationSettingsHelper addCarver(GenerationStep.Carving step, Holder<? extends ConfiguredWorldCarver<?>> carver) {
        this.builder.m_204192_(step, carver);
        return this;
    }

    public BiomeGenerationSettingsHelper addFeature(GenerationStep.Decoration step, Holder<PlacedFeature> feature) {
        this.builder.m_204201_(step, feature);
        return this;
    }

    /**
     * Runs each feature group (such as the BiomeDefaultFeatures methods) on the settings, in order.
     */
    @SafeVarargs
    public final BiomeGenerationSettingsHelper apply(Consumer<BiomeGenerationSettings.Builder>... groups) {
        // Groups run in argument order, so their features in a shared step are placed in that
        // order.
        for (Consumer<BiomeGenerationSettings.Builder> group : groups) group.accept(this.builder);
        return this;
    }

    public BiomeGenerationSettings finishBiomeSettings() {
        // Anything added after this call is not in the settings returned.
        return this.builder.m_47831_();
    }
}

/*
 * Builds an underworld biome with no precipitation whose only generated feature is
 * FLOATING_DEBRIS, and which has no spawns. Its effects come from 12390324 with a last argument of
 * 0. Apart from that last argument, which UnderworldSandsBiome sets to 0xFFFFFF, the two classes
 * match.
 */
package com.github.jalrovia.tensura.world.biome;

import com.github.jalrovia.manascore.api.world.gen.biome.BiomeGenerationSettingsHelper;
import com.github.jalrovia.manascore.api.world.gen.biome.MobSpawnHelper;
import com.github.jalrovia.tensura.registry.biome.TensuraPlacedFeatures;

import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraftforge.common.world.BiomeSpecialEffectsBuilder;

public class UnderworldRedSandsBiome {
    public static Biome create() {
        BiomeGenerationSettingsHelper generationSettingsHelper = new BiomeGenerationSettingsHelper()
                .addFeature(GenerationStep.Decoration.LOCAL_MODIFICATIONS, TensuraPlacedFeatures.FLOATING_DEBRIS.getHolder().get());
        // Nothing is added to this helper, so the finished spawn settings contain no entries.
        MobSpawnHelper mobSpawnHelper = new MobSpawnHelper();

        BiomeSpecialEffectsBuilder effects = BiomeSpecialEffectsBuilder.create(12390324, 1, 1, 0);
        // Climate values are the same as in the other underworld biomes: 0 and 0.6f with no
        // temperature modifier.
        return new Biome.BiomeBuilder().m_47597_(Biome.Precipitation.NONE).m_47601_(generationSettingsHelper.finishBiomeSettings()).m_47605_(mobSpawnHelper.finishMobSpawnSettings())
                .m_47611_(0).m_47609_(0.6f)
                .m_47599_(Biome.TemperatureModifier.NONE)
                .m_47603_(effects.m_48018_())
                .m_47592_();
    }
}

/*
 * Builds an underworld biome with no precipitation that places HELL_BLOCK_BLOB and ROCKY_SPIKE in
 * the same decoration step and spawns HOUND_DOG creatures. Its climate values, spawn weights and
 * effects value of 1586208 match UnderworldBarrensBiome; the extra spike feature is the only
 * difference.
 */
package com.github.jalrovia.tensura.world.biome;

import com.github.jalrovia.manascore.api.world.gen.biome.BiomeGenerationSettingsHelper;
import com.github.jalrovia.manascore.api.world.gen.biome.MobSpawnHelper;
import com.github.jalrovia.tensura.registry.biome.TensuraPlacedFeatures;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;

import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraftforge.common.world.BiomeSpecialEffectsBuilder;

public class UnderworldSpikesBiome {
    public static Biome create() {
        // Both features are registered in LOCAL_MODIFICATIONS, in this order: the blob first, then
        // the spike.
        BiomeGenerationSettingsHelper generationSettingsHelper = new BiomeGenerationSettingsHelper()
                .addFeature(GenerationStep.Decoration.LOCAL_MODIFICATIONS, TensuraPlacedFeatures.HELL_BLOCK_BLOB.getHolder().get())
                .addFeature(GenerationStep.Decoration.LOCAL_MODIFICATIONS, TensuraPlacedFeatures.ROCKY_SPIKE.getHolder().get());
        MobSpawnHelper mobSpawnHelper = new MobSpawnHelper()
                .addSpawn(MobCategory.CREATURE, TensuraEntityTypes.HOUND_DOG.get(), 1, 1, 2);

        BiomeSpecialEffectsBuilder effects = BiomeSpecialEffectsBuilder.create(1586208, 1, 1, 0);
        return new Biome.BiomeBuilder().m_47597_(Biome.Precipitation.NONE).m_47601_(generationSettingsHelper.finishBiomeSettings()).m_47605_(mobSpawnHelper.finishMobSpawnSettings())
                .m_47611_(0).m_47609_(0.6f)
                .m_47599_(Biome.TemperatureModifier.NONE)
                .m_47603_(effects.m_48018_())
                .m_47592_();
    }
}

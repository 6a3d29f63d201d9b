/*
 * Builds a barren underworld biome with no precipitation. It places one HELL_BLOCK_BLOB local
 * modification and spawns HOUND_DOG creatures. Both helpers are finished inline and passed
 * straight into a vanilla Biome.BiomeBuilder, along with fixed climate values and special effects
 * created from 1586208.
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

public class UnderworldBarrensBiome {
    public static Biome create() {
        BiomeGenerationSettingsHelper generationSettingsHelper = new BiomeGenerationSettingsHelper()
                .addFeature(GenerationStep.Decoration.LOCAL_MODIFICATIONS, TensuraPlacedFeatures.HELL_BLOCK_BLOB.getHolder().get());
        MobSpawnHelper mobSpawnHelper = new MobSpawnHelper()
                .addSpawn(MobCategory.CREATURE, TensuraEntityTypes.HOUND_DOG.get(), 1, 1, 2);

        BiomeSpecialEffectsBuilder effects = BiomeSpecialEffectsBuilder.create(1586208, 1, 1, 0);
        // Both helpers are finished inside this chain, so all features and spawns must be added to
        // them before this statement.
        return new Biome.BiomeBuilder().m_47597_(Biome.Precipitation.NONE).m_47601_(generationSettingsHelper.finishBiomeSettings()).m_47605_(mobSpawnHelper.finishMobSpawnSettings())
                .m_47611_(0).m_47609_(0.6f)
                .m_47599_(Biome.TemperatureModifier.NONE)
                .m_47603_(effects.m_48018_())
                .m_47592_();
    }
}

/*
 * Builds the sakura forest biome. Generation settings and mob spawns are assembled through two
 * helper builders and passed together into a forest biome template. The generation settings
 * receive three air carvers, one lake placement, several default feature groups and the mod's own
 * SAKURA_FOREST_CHECKED vegetation. The spawn settings receive two default groups plus one extra
 * creature entry. The grass colour is set last, just before build.
 */
package com.github.jalrovia.tensura.world.biome;

import com.github.jalrovia.manascore.api.world.gen.biome.BiomeBuilder;
import com.github.jalrovia.manascore.api.world.gen.biome.BiomeGenerationSettingsHelper;
import com.github.jalrovia.manascore.api.world.gen.biome.MobSpawnHelper;
import com.github.jalrovia.tensura.registry.biome.TensuraPlacedFeatures;

import java.awt.Color;

import net.minecraft.data.worldgen.BiomeDefaultFeatures;
import net.minecraft.data.worldgen.Carvers;
import net.minecraft.data.worldgen.placement.MiscOverworldPlacements;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;

public class SakuraForestBiome {
    public static Biome create() {
        // The chain runs in order, so SAKURA_FOREST_CHECKED comes after the first four default
        // groups and before the rest. Because getHolder().get() is called inside create, the
        // placed-feature entry must already be available when create runs.
        BiomeGenerationSettingsHelper generationSettingsHelper = new BiomeGenerationSettingsHelper()
                .addCarver(GenerationStep.Carving.AIR, Carvers.f_126848_).addCarver(GenerationStep.Carving.AIR, Carvers.f_194741_).addCarver(GenerationStep.Carving.AIR, Carvers.f_126849_)
                .addFeature(GenerationStep.Decoration.LAKES, MiscOverworldPlacements.f_195266_)
                .apply(BiomeDefaultFeatures::m_176857_).apply(BiomeDefaultFeatures::m_126806_).apply(BiomeDefaultFeatures::m_126810_)
                .apply(BiomeDefaultFeatures::m_126771_)
                .addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, TensuraPlacedFeatures.SAKURA_FOREST_CHECKED.getHolder().get())
                .apply(BiomeDefaultFeatures::m_126826_).apply(BiomeDefaultFeatures::m_126706_).apply(BiomeDefaultFeatures::m_126708_).apply(BiomeDefaultFeatures::m_126728_).apply(BiomeDefaultFeatures::m_126730_).apply(BiomeDefaultFeatures::m_126745_)
                .apply(BiomeDefaultFeatures::m_126814_, BiomeDefaultFeatures::m_126822_)
                ;

        MobSpawnHelper mobSpawnHelper = new MobSpawnHelper().apply(BiomeDefaultFeatures::m_126734_).apply(BiomeDefaultFeatures::m_126788_)
                .addSpawn(MobCategory.CREATURE, EntityType.f_20499_, 5, 4, 4);

        return BiomeBuilder.forest(generationSettingsHelper, mobSpawnHelper)
                .grassColor(new Color(154, 188, 66))
                .build();
    }
}

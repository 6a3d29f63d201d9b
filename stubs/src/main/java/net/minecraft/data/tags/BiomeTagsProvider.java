// Stand-in for net.minecraft.data.tags.BiomeTagsProvider: a tags provider for the biome registry.
package net.minecraft.data.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class BiomeTagsProvider extends TagsProvider<Biome> {
    public BiomeTagsProvider(DataGenerator generator, String modId, ExistingFileHelper existingFileHelper) {
        super(generator, Registries.BIOME, modId, existingFileHelper);
    }
}

// Stand-in for net.minecraft.data.tags.PoiTypeTagsProvider: a tags provider for the point-of-interest registry.
package net.minecraft.data.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class PoiTypeTagsProvider extends TagsProvider<PoiType> {
    public PoiTypeTagsProvider(DataGenerator generator, String modId, ExistingFileHelper existingFileHelper) {
        super(generator, Registries.POINT_OF_INTEREST_TYPE, modId, existingFileHelper);
    }
}

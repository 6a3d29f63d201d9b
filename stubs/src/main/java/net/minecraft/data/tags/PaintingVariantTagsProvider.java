// Stand-in for net.minecraft.data.tags.PaintingVariantTagsProvider: a tags provider for painting variants.
// Member type is Object (see PaintingVariantTags).
package net.minecraft.data.tags;

import net.minecraft.data.DataGenerator;
import net.minecraft.tags.PaintingVariantTags;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class PaintingVariantTagsProvider extends TagsProvider<Object> {
    public PaintingVariantTagsProvider(DataGenerator generator, String modId, ExistingFileHelper existingFileHelper) {
        super(generator, PaintingVariantTags.REGISTRY, modId, existingFileHelper);
    }
}

// Stand-in for net.minecraft.tags.PaintingVariantTags: the painting-variant tag key the sources name.
// Member type is Object: no PaintingVariant class is named by the sources (their variant registry class is missing).
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class PaintingVariantTags {
    public static final ResourceKey<Registry<Object>> REGISTRY = ResourceKey.createRegistryKey(new ResourceLocation("minecraft", "painting_variant"));
    public static final TagKey<Object> f_215870_ = TagKey.create(REGISTRY, new ResourceLocation("minecraft", "placeable"));

    private PaintingVariantTags() {}
}

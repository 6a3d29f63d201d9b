// Stand-in for net.minecraft.tags.PoiTypeTags: the point-of-interest tag key the sources name.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.village.poi.PoiType;

public final class PoiTypeTags {
    public static final TagKey<PoiType> f_215875_ = TagKey.create(Registries.POINT_OF_INTEREST_TYPE, new ResourceLocation("minecraft", "acquirable_job_site"));

    private PoiTypeTags() {}
}

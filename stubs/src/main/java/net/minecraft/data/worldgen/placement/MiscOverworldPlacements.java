// Stand-in for net.minecraft.data.worldgen.placement.MiscOverworldPlacements: the vanilla placed feature the sources name.
package net.minecraft.data.worldgen.placement;

import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class MiscOverworldPlacements {
    /** The surface lava lake (its feature places nothing here). */
    public static final Holder<PlacedFeature> f_195266_ = Holder.direct(new PlacedFeature(
            Holder.direct(new ConfiguredFeature<>(Feature.f_65766_, NoneFeatureConfiguration.f_67816_)), List.of()));
}

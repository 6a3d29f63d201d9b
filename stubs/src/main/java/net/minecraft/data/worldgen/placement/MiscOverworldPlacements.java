// Stand-in for net.minecraft.data.worldgen.placement.MiscOverworldPlacements: the vanilla placed feature the sources name.
package net.minecraft.data.worldgen.placement;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class MiscOverworldPlacements {
    public static final Holder<PlacedFeature> f_195266_ = Holder.direct(new PlacedFeature("lake_lava_surface"));
}

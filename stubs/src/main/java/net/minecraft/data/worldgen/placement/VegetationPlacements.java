// Stand-in for net.minecraft.data.worldgen.placement.VegetationPlacements: the usual tree placement steps (data).
package net.minecraft.data.worldgen.placement;

import java.util.List;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

/**
 * Returns count, spread, water, heightmap, biome, then sapling-survival steps, in order.
 */
public class VegetationPlacements {
    public static List<PlacementModifier> treePlacement(PlacementModifier count, Block sapling) {
        return List.of(count, InSquarePlacement.spread(), PlacementModifier.named("surface water depth 0"),
                PlacementUtils.HEIGHTMAP, BiomeFilter.biome(), PlacementModifier.named("would survive " + sapling));
    }
}

// Stand-in for net.minecraft.world.level.levelgen.placement.BiomeFilter: only where the biome has the feature (data).
package net.minecraft.world.level.levelgen.placement;

public class BiomeFilter extends PlacementModifier {
    private static final BiomeFilter INSTANCE = new BiomeFilter();

    private BiomeFilter() {
        super("biome");
    }

    public static BiomeFilter biome() { return INSTANCE; }
}

// Stand-in for net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize: a two-width tree space (data).
package net.minecraft.world.level.levelgen.feature.featuresize;

public class TwoLayersFeatureSize extends FeatureSize {
    private final int limit;
    private final int lowerSize;
    private final int upperSize;

    /**
     * Offers no constructor with the game's optional minimum clipped height.
     */
    public TwoLayersFeatureSize(int limit, int lowerSize, int upperSize) {
        this.limit = limit;
        this.lowerSize = lowerSize;
        this.upperSize = upperSize;
    }
}

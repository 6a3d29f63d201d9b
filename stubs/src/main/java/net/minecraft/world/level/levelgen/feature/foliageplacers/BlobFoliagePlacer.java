// Stand-in for net.minecraft.world.level.levelgen.feature.foliageplacers.BlobFoliagePlacer: a round blob of leaves (data).
// Radius and offset are int providers; typed Object because the host has no IntProvider type (yet).
package net.minecraft.world.level.levelgen.feature.foliageplacers;

public class BlobFoliagePlacer extends FoliagePlacer {
    private final Object radius;
    private final Object offset;
    private final int height;

    public BlobFoliagePlacer(Object radius, Object offset, int height) {
        this.radius = radius;
        this.offset = offset;
        this.height = height;
    }
}

// Stand-in for net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer: the shape of a tree's leaves (data).
package net.minecraft.world.level.levelgen.feature.foliageplacers;

public abstract class FoliagePlacer {
}

// Stand-in for net.minecraft.world.level.levelgen.feature.FeaturePlaceContext: the host class this program names (not the real one).
package net.minecraft.world.level.levelgen.feature;

public class FeaturePlaceContext<T> {
}

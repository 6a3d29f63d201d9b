// Stand-in for net.minecraft.world.level.levelgen.feature.featuresize.FeatureSize: the space a tree needs (data).
package net.minecraft.world.level.levelgen.feature.featuresize;

public abstract class FeatureSize {
}

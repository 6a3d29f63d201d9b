// Stand-in for net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration: settings of a feature.
package net.minecraft.world.level.levelgen.feature.configurations;

public interface FeatureConfiguration {
}

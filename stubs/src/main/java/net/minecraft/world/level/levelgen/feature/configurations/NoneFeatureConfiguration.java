// Stand-in for net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration: the host class this program names (not the real one).
package net.minecraft.world.level.levelgen.feature.configurations;

public class NoneFeatureConfiguration {
}

// Stand-in for net.minecraft.world.level.levelgen.feature.ConfiguredFeature: a feature with its settings.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/**
 * Has no place method, unlike the game's record.
 */
public record ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>>(F feature, FC config) {
    public F f_65377_() { return feature; }

    public FC f_65378_() { return config; }
}

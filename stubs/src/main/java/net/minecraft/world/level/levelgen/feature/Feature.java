// Stand-in for net.minecraft.world.level.levelgen.feature.Feature: something placed during world generation (nothing
// generates here; place runs only if the sources call it).
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
    private final Codec<FC> configurationCodec;

    public Feature(Codec<FC> configurationCodec) {
        this.configurationCodec = configurationCodec;
    }

    public Codec<FC> configurationCodec() { return configurationCodec; }

    public abstract boolean m_142674_(FeaturePlaceContext<FC> context);
}

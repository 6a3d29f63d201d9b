// Stand-in for net.minecraft.world.level.levelgen.feature.Feature: something placed during world generation (nothing
// generates here; place runs only if the sources call it).
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
    /** Trees (no tree is grown here: placing does nothing). */
    public static final Feature<TreeConfiguration> TREE = new Feature<>(null) {
        @Override
        public boolean m_142674_(FeaturePlaceContext<TreeConfiguration> context) { return false; }
    };
    public static final Feature<TreeConfiguration> f_65760_ = TREE;
    /** Does nothing. */
    public static final Feature<NoneFeatureConfiguration> f_65766_ = new Feature<>(NoneFeatureConfiguration.f_67815_) {
        // Returns false here, unlike the real no-op feature, which reports success with true.
        @Override
        public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) { return false; }
    };

    private final Codec<FC> configurationCodec;

    public Feature(Codec<FC> configurationCodec) {
        this.configurationCodec = configurationCodec;
    }

    public Codec<FC> configurationCodec() { return configurationCodec; }

    public abstract boolean m_142674_(FeaturePlaceContext<FC> context);

    /** Puts a state in the level (flag 3). */
    protected void m_5974_(LevelAccessor level, BlockPos pos, BlockState state) {
        level.m_7731_(pos, state, 3);
    }
}

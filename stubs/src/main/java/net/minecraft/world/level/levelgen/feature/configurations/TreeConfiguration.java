// Stand-in for net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration: a tree's trunk, foliage and size.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.world.level.levelgen.feature.featuresize.FeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;

public class TreeConfiguration implements FeatureConfiguration {
    public final BlockStateProvider f_68185_;
    public final TrunkPlacer f_68187_;
    public final BlockStateProvider f_161213_;
    public final FoliagePlacer f_68189_;
    public final FeatureSize f_68190_;

    protected TreeConfiguration(BlockStateProvider trunk, TrunkPlacer trunkPlacer, BlockStateProvider foliage, FoliagePlacer foliagePlacer, FeatureSize size) {
        this.f_68185_ = trunk;
        this.f_68187_ = trunkPlacer;
        this.f_161213_ = foliage;
        this.f_68189_ = foliagePlacer;
        this.f_68190_ = size;
    }

    // Stand-in for net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration.TreeConfigurationBuilder.
    public static class TreeConfigurationBuilder {
        private final BlockStateProvider trunk;
        private final TrunkPlacer trunkPlacer;
        private final BlockStateProvider foliage;
        private final FoliagePlacer foliagePlacer;
        private final FeatureSize size;

        public TreeConfigurationBuilder(BlockStateProvider trunk, TrunkPlacer trunkPlacer, BlockStateProvider foliage, FoliagePlacer foliagePlacer, FeatureSize size) {
            this.trunk = trunk;
            this.trunkPlacer = trunkPlacer;
            this.foliage = foliage;
            this.foliagePlacer = foliagePlacer;
            this.size = size;
        }

        /**
         * Builds with only trunk, foliage and size; the game's builder also sets a dirt provider,
         * decorators, ignore-vines and force-dirt, which this stub has no fields for.
         */
        public TreeConfiguration build() { return new TreeConfiguration(trunk, trunkPlacer, foliage, foliagePlacer, size); }
    }
}

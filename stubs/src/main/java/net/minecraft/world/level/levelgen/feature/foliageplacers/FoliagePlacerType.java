// Stand-in for net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType: a registered kind of foliage placer.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import com.mojang.serialization.Codec;

public class FoliagePlacerType<P extends FoliagePlacer> {
    private final Codec<P> codec;

    public FoliagePlacerType(Codec<P> codec) {
        this.codec = codec;
    }

    public Codec<P> m_68591_() { return codec; }
}

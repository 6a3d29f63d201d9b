/*
 * Builds a stone spike with two cones, then hangs columns below it. An upper cone of block1 stacks
 * narrowing layers above a base. A mirrored cone of block2 extends beneath the base. Columns of
 * block3 run down from the base toward y 50. The chosen set decides which block plays which role.
 * The base is found by descending from the start and may be lifted, sometimes high enough to
 * float.
 */
package com.github.jalrovia.tensura.world.features;

import com.google.common.collect.ImmutableList;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class RockySpikeFeature extends Feature<NoneFeatureConfiguration> {
    /**
     * The three sets hold the same three blocks in rotated order, so each block becomes block1 in
     * exactly one set.
     */
    private final ImmutableList<Block> SET_1 = ImmutableList.of(Blocks.f_50069_, Blocks.f_50652_, Blocks.f_50334_);
    private final ImmutableList<Block> SET_2 = ImmutableList.of(Blocks.f_50652_, Blocks.f_50334_, Blocks.f_50069_);
    private final ImmutableList<Block> SET_3 = ImmutableList.of(Blocks.f_50334_, Blocks.f_50069_, Blocks.f_50652_);

    public RockySpikeFeature() {
        super(NoneFeatureConfiguration.f_67815_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        BlockPos pos = context.m_159777_();
        RandomSource random = context.m_225041_();

        // Rolls 1 to 3 map to the sets. The empty default only covers any other result, which
        // makes the method return false at the isEmpty check.
        ImmutableList<Block> blocks = switch (random.m_216332_(1, 3)) {
            case 1 -> SET_1;
            case 2 -> SET_2;
            case 3 -> SET_3;
            default -> ImmutableList.of();
        };

        if (blocks.isEmpty()) return false;

        BlockState block1 = blocks.get(0).m_49966_();
        BlockState block2 = blocks.get(1).m_49966_();
        BlockState block3 = blocks.get(2).m_49966_();

        WorldGenLevel worldGen = context.m_159774_();
        // Moves down while m_46859_ holds at pos, stopping at two above m_141937_.
        while (worldGen.m_46859_(pos) && pos.m_123342_() > worldGen.m_141937_() + 2) {
            pos = pos.m_7495_();
        }

        pos = pos.m_6630_(random.m_188503_(4));
        // The radius uses integer division. For example, height 9 gives 9 / 4 = 2, plus a roll
        // with bound 2.
        int height = random.m_188503_(4) + 7;
        int radius = height / 4 + random.m_188503_(2);
        // Only a spike with a radius above 1 that also wins a roll with bound 60 is lifted by 10
        // plus a further roll, which leaves it hovering.
        if (radius > 1 && random.m_188503_(60) == 0) pos = pos.m_6630_(10 + random.m_188503_(30));

        int xRange;
        int yRange;
        float layerRadius;
        int r;
        int z;
        float dz;
        for (yRange = 0; yRange < height; ++yRange) {
            // The layer radius shrinks linearly with yRange. For example, radius 3 and height 9 at
            // yRange 3 give (1 - 3/9) * 3 = 2.0.
            layerRadius = (1.0F - (float) yRange / (float) height) * (float) radius;
            r = Mth.m_14167_(layerRadius);

            for (xRange = -r; xRange <= r; ++xRange) {
                // dx and dz subtract 0.25 from the m_14040_ value, which slightly widens each
                // layer's circle test.
                float dx = Mth.m_14040_(xRange) - 0.25F;

                for (z = -r; z <= r; ++z) {
                    dz = Mth.m_14040_(z) - 0.25F;
                    // A cell is filled if it is the centre column or its dx² + dz² does not exceed
                    // layerRadius². The centre exception keeps the spike continuous up to its tip.
                    if ((xRange == 0 && z == 0) || !(dx * dx + dz * dz > layerRadius * layerRadius)) {
                        // Edge blocks are randomly left out
                        if (xRange == -r || xRange == r || z == -r || z == r) {
                            float chance = random.m_188501_();
                            if (chance > 0.75F) continue;
                        }

                        m_5974_(worldGen, pos.m_7918_(xRange, yRange, z), block1);
                        // The block2 copy at -yRange is skipped for the base layer, so the base is
                        // not set twice. It is also skipped when r is 1 or less, so the lower cone
                        // stops before the tip.
                        if (yRange != 0 && r > 1) {
                            m_5974_(worldGen, pos.m_7918_(xRange, -yRange, z), block2);
                        }
                    }
                }
            }
        }

        // yRange is reused as the column half-width. It is radius minus 1 clamped to 0..1, giving
        // either a single column or a 3 by 3 group.
        yRange = radius - 1;
        if (yRange < 0) yRange = 0;
        else if (yRange > 1) yRange = 1;

        for (r = -yRange; r <= yRange; ++r) {
            for (xRange = -yRange; xRange <= yRange; ++xRange) {
                BlockPos blockPos = pos.m_7918_(r, -1, xRange);
                z = 50;
                // z is reused as a run counter. Only the four corners of a 3 by 3 group start with
                // a short random run; every other column starts with 50.
                if (Math.abs(r) == 1 && Math.abs(xRange) == 1) z = random.m_188503_(5);

                // Each column starts one below the base and descends until y 50. When a run
                // reaches zero, the column jumps down by a random gap and draws a new run length,
                // which leaves breaks in the column.
                while (blockPos.m_123342_() > 50) {
                    m_5974_(worldGen, blockPos, block3);
                    blockPos = blockPos.m_7495_();
                    --z;
                    if (z <= 0) {
                        blockPos = blockPos.m_6625_(random.m_188503_(5) + 1);
                        z = random.m_188503_(5);
                    }
                }
            }
        }
        return true;
    }
}

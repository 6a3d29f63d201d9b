/*
 * Places up to three overlapping, roughly round blobs, all made of one state drawn from BLOCKS.
 * First the start descends until the block beneath fails m_46859_ and passes isValidPosition. It
 * gives up if this descent reaches three above m_141937_. Between blobs the centre shifts sideways
 * and possibly down.
 */
package com.github.jalrovia.tensura.world.features;

import com.google.common.collect.ImmutableList;

import java.util.Iterator;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class HellBlockBlobFeature extends Feature<NoneFeatureConfiguration> {
    /**
     * Candidate block states; one is picked per placement and used for all three blobs.
     */
    private final ImmutableList<BlockState> BLOCKS = ImmutableList.of(Blocks.f_152496_.m_49966_(), Blocks.f_50652_.m_49966_(), Blocks.f_50069_.m_49966_(), Blocks.f_49994_.m_49966_());

    public HellBlockBlobFeature() {
        super(NoneFeatureConfiguration.f_67815_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        BlockPos pos = context.m_159777_();
        WorldGenLevel level = context.m_159774_();
        RandomSource random = context.m_225041_();

        // The descent continues while the block below either passes m_46859_ or is not one of the
        // isValidPosition blocks. It stops on the first supported spot.
        while (pos.m_123342_() > level.m_141937_() + 3 && (level.m_46859_(pos.m_7495_()) || !this.isValidPosition(level, pos.m_7495_()))) {
            pos = pos.m_7495_();
        }

        // Hitting the floor limit means no supporting block was found, so nothing is placed and
        // false is returned.
        if (pos.m_123342_() <= level.m_141937_() + 3) {
            return false;
        } else {
            // The index comes from a two-argument roll between 0 and size minus 1, so any list
            // length works.
            BlockState state = this.BLOCKS.get(random.m_216332_(0, this.BLOCKS.size() - 1));

            for (int attempt = 0; attempt < 3; ++attempt) {
                int radiusX = random.m_188503_(2);
                int radiusY = random.m_188503_(2);
                int radiusZ = random.m_188503_(2);
                // The radius is the sum of the three axis values times 0.333 plus 0.5. With all
                // three at 0 the box is just the centre and the radius is 0.5; the centre's
                // distance 0 is below 0.25, so exactly one block is set.
                float radius = (float) (radiusX + radiusY + radiusZ) * 0.333F + 0.5F;
                Iterator<BlockPos> iterator = BlockPos.m_121940_(pos.m_7918_(-radiusX, -radiusY, -radiusZ), pos.m_7918_(radiusX, radiusY, radiusZ)).iterator();

                while (iterator.hasNext()) {
                    BlockPos blockPos = iterator.next();
                    // Only positions in the box whose m_123331_ value against the centre is below
                    // the squared radius are filled, which rounds off the box corners.
                    if (blockPos.m_123331_(pos) < (double) (radius * radius)) {
                        level.m_7731_(blockPos, state, 4);
                    }
                }

                // The next centre moves -1 plus a roll in x and z, and down by a roll in y, so
                // successive blobs drift but never climb.
                pos = pos.m_7918_(-1 + random.m_188503_(2), -random.m_188503_(2), -1 + random.m_188503_(2));
            }

            return true;
        }
    }

    /**
     * Accepts the four listed blocks as support for a blob.
     */
    private boolean isValidPosition(WorldGenLevel level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        return state.m_60713_(Blocks.f_50069_) || state.m_60713_(Blocks.f_50122_) || state.m_60713_(Blocks.f_50334_) || state.m_60713_(Blocks.f_50652_);
    }
}

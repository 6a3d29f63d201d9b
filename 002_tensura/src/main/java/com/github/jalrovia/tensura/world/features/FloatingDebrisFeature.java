/*
 * Grows a wandering chain of QUARTZ and QUARTZ_PILLAR blocks. The start height is first forced
 * into the 84 to 128 band. Then up to 24 steps each move one block in a direction picked by
 * getDirection and place a block there. The walk ends early if getDirection finds no usable
 * neighbour, or by a chance roll once step has passed 10.
 */
package com.github.jalrovia.tensura.world.features;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class FloatingDebrisFeature extends Feature<NoneFeatureConfiguration> {
    public FloatingDebrisFeature() {
        super(NoneFeatureConfiguration.f_67815_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        BlockPos pos = context.m_159777_();
        WorldGenLevel level = context.m_159774_();
        RandomSource random = context.m_225041_();
        // A start outside 84 to 128 keeps its x and z but is moved to 84 plus the two-argument
        // random roll. For example, y 60 with a roll of 10 becomes y 94.
        if (!(pos.m_123342_() >= 84 && pos.m_123342_() <= 128)) {
            int newY = 84 + random.m_216332_(2, 26);
            pos = new BlockPos(pos.m_123341_(), newY, pos.m_123343_());
        }
        BlockState QUARTZ = Blocks.f_50333_.m_49966_();
        BlockState QUARTZ_PILLAR = Blocks.f_50283_.m_49966_();
        Direction direction;
        BlockPos previousPos = pos;
        BlockPos currentPos;
        for (int step = 0; step < 24; step++) {
            // The chance test comes first, so a float is drawn on every step, even the early ones.
            // Only steps from 11 onward can end the walk this way.
            if (random.m_188501_() < 0.2f && step > 10) break;
            direction = this.getDirection(level, pos, previousPos, random);
            if (direction == null) break;
            currentPos = pos.m_121945_(direction);
            pos = currentPos;
            previousPos = currentPos;
            // Each placed block is QUARTZ when a fresh float is above 0.5, otherwise
            // QUARTZ_PILLAR.
            level.m_7731_(currentPos, random.m_188501_() > 0.5f ? QUARTZ : QUARTZ_PILLAR, 4);
        }

        return false;
    }

    @Nullable
    private Direction getDirection(WorldGenLevel level, BlockPos pos, BlockPos previousPos, RandomSource random) {
        Direction direction;
        boolean isPrevious;
        boolean isBlocked;
        for (int attempt = 0; attempt < 4; ++attempt) {
            direction = Direction.m_235672_(random);
            isPrevious = pos.m_121945_(direction) == previousPos;
            isBlocked = !level.m_46859_(pos.m_121945_(direction));
            if (!isPrevious && !isBlocked) return direction;
        }
        return null;
    }
}

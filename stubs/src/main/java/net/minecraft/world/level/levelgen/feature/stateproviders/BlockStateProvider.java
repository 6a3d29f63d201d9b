// Stand-in for net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider: gives a block state for a place.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockStateProvider {
    public abstract BlockState m_213972_(RandomSource random, BlockPos pos);

    /** Always the same state. */
    public static BlockStateProvider simple(BlockState state) {
        return new BlockStateProvider() {
            @Override
            public BlockState m_213972_(RandomSource random, BlockPos pos) { return state; }
        };
    }

    public static BlockStateProvider simple(Block block) { return simple(block.m_49966_()); }
}

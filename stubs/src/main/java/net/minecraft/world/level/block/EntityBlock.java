// Stand-in for net.minecraft.world.level.block.EntityBlock: a block that has a block entity (and maybe a ticker).
// The named methods (001) ask the obfuscated ones (002), so either era's override is seen.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public interface EntityBlock {
    /**
     * Abstract in Minecraft; here it defaults to null.
     */
    default BlockEntity m_142194_(BlockPos pos, BlockState state) { return null; }

    default BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return m_142194_(pos, state); }

    default <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) { return null; }

    default <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        return m_142354_(level, state, type);
    }
}

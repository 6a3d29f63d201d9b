// Stand-in for net.minecraft.world.level.block.SimpleWaterloggedBlock: a block that can hold water in its WATERLOGGED property.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public interface SimpleWaterloggedBlock {
    default boolean m_6044_(BlockGetter level, BlockPos pos, BlockState state, Fluid fluid) {
        // A state without WATERLOGGED gives false; Minecraft throws.
        return state.m_61138_(BlockStateProperties.f_61362_) && !state.m_61143_(BlockStateProperties.f_61362_) && fluid == Fluids.f_76193_;
    }
}

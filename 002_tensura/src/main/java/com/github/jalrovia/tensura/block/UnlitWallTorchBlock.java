/*
 * Provides a wall-mounted torch that gives off no particles and can sit in water. It adds the same
 * WATERLOGGED flag as the standing torch to WallTorchBlock's facing state, and it uses the same
 * fluid-tick, fluid-state and state-builder hooks. Placement differs from the standing torch: it
 * searches the context's candidate directions for a wall the torch can hang on. It records water
 * only when such a wall is found.
 */
package com.github.jalrovia.tensura.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

import org.jetbrains.annotations.Nullable;

public class UnlitWallTorchBlock extends WallTorchBlock implements SimpleWaterloggedBlock {
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public UnlitWallTorchBlock(BlockBehaviour.Properties pProperties, ParticleOptions pFlameParticle) {
        super(pProperties, pFlameParticle);
        // Both properties get explicit defaults, giving a dry torch facing EAST until placement
        // picks a real wall.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(WATERLOGGED, false)
                .m_61124_(f_58119_, Direction.EAST));
    }


    @Override
    public void m_214162_(BlockState pState, Level pLevel, BlockPos pPos, RandomSource pRandom) {
        // Unlit: no flame or smoke particles
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        BlockState blockstate = this.m_49966_();
        LevelReader levelreader = pContext.m_43725_();
        BlockPos blockpos = pContext.m_8083_();
        Direction[] adirection = pContext.m_6232_();
        FluidState fluidState = levelreader.m_6425_(blockpos);
        boolean containsWater = fluidState.m_192917_(Fluids.f_76193_);
        // Candidates are tried in the context's order, and only those whose axis passes m_122479_
        // are used. The torch faces the opposite way, and the first state that m_60710_ accepts at
        // the position wins. For example, with candidates NORTH then EAST, a torch facing SOUTH is
        // tested first.
        for(Direction direction : adirection) {
            if (direction.m_122434_().m_122479_()) {
                Direction direction1 = direction.m_122424_();
                blockstate = blockstate.m_61124_(f_58119_, direction1);
                if (blockstate.m_60710_(levelreader, blockpos)) {
                    return blockstate.m_61124_(WATERLOGGED, containsWater);
                }
            }
        }

        // When no candidate is accepted, this returns the last state that was tried, or the
        // default if none passed the axis test. WATERLOGGED stays false in that state.
        return blockstate;
    }

    @Override
    public boolean m_6044_(BlockGetter pLevel, BlockPos pPos, BlockState pState, Fluid pFluid) {
        return pFluid.m_76145_().m_192917_(Fluids.f_76193_);
    }

    @Override
    public BlockState m_7417_(BlockState pState, Direction pFacing, BlockState pFacingState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pFacingPos) {
        // Keeps water in a waterlogged torch flowing after a neighbour changes, before
        // WallTorchBlock checks its support.
        if (pState.m_61143_(WATERLOGGED))
            pLevel.m_186469_(pCurrentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(pLevel));

        return super.m_7417_(pState, pFacing, pFacingState, pLevel, pCurrentPos, pFacingPos);
    }

    @Override
    public FluidState m_5888_(BlockState pState) {
        return pState.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(pState);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        super.m_7926_(pBuilder);
        pBuilder.m_61104_(WATERLOGGED);
    }
}

/*
 * Provides a floor torch that gives off no particles and can sit in water. It adds a WATERLOGGED
 * flag to the inherited torch state. The state builder registers the flag and the constructor
 * defaults it to false. Placement sets it from the fluid already at the target spot, and the fluid
 * and neighbour-update hooks read it so the block reports water and keeps that water ticking.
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
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.TorchBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

import org.jetbrains.annotations.Nullable;

public class UnlitStandingTorchBlock extends TorchBlock implements SimpleWaterloggedBlock {
    /**
     * Reuses the shared block-state property, so fluid code and other waterloggable blocks look up
     * the same key.
     */
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public UnlitStandingTorchBlock(BlockBehaviour.Properties pProperties, ParticleOptions pFlameParticle) {
        super(pProperties, pFlameParticle);
        // The default is a dry torch, which works only because m_7926_ has already added
        // WATERLOGGED to the state definition.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(WATERLOGGED, false));
    }

    @Override
    public void m_214162_(BlockState pState, Level pLevel, BlockPos pPos, RandomSource pRandom) {
        // Unlit: no flame or smoke particles
    }

    @Override
    @Nullable
    public BlockState m_5573_(BlockPlaceContext pContext) {
        FluidState fluidState = pContext.m_43725_().m_6425_(pContext.m_8083_());
        // Placing into a spot whose fluid matches Fluids.f_76193_ gives a waterlogged torch; any
        // other fluid, or none, gives a dry one.
        boolean containsWater = fluidState.m_192917_(Fluids.f_76193_);
        return this.m_49966_()
                .m_61124_(WATERLOGGED, containsWater);
    }

    @Override
    public boolean m_6044_(BlockGetter pLevel, BlockPos pPos, BlockState pState, Fluid pFluid) {
        return pFluid.m_76145_().m_192917_(Fluids.f_76193_);
    }

    @Override
    public BlockState m_7417_(BlockState pState, Direction pFacing, BlockState pFacingState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pFacingPos) {
        // A waterlogged torch schedules a fluid tick, using the water's own delay, whenever a
        // neighbour changes; TorchBlock then decides whether the torch stays.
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
        // The parent's properties go in first, then WATERLOGGED; without it, every m_61124_ call
        // with WATERLOGGED would fail for an unknown property.
        pBuilder.m_61104_(WATERLOGGED);
    }
}

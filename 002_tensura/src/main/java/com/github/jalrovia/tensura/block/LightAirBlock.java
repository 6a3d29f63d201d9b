/*
 * An invisible, waterloggable block whose outline shape exists only for a context holding one of
 * two particular items, and whose m_214162_ hook passes the first of those items to
 * TensuraGUIHelper.spawnMarkerParticle. The WATERLOGGED property is declared in the state builder
 * and defaults to false. At placement it is set from the fluid already at the position, and both
 * the fluid getter and the neighbour-update hook read it. The m_213897_ hook removes the block
 * from its own position.
 */
package com.github.jalrovia.tensura.block;

import com.github.jalrovia.tensura.client.TensuraGUIHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LightAirBlock extends Block implements SimpleWaterloggedBlock {
    /**
     * This is the shared instance taken from BlockStateProperties in the static block, not a new
     * property.
     */
    public static final BooleanProperty WATERLOGGED;

    public LightAirBlock() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76296_).m_60918_(SoundType.f_154654_).m_60910_().m_222994_().m_60955_().m_60953_((blockState) -> 15));
        // The default must carry WATERLOGGED, because every later read of that property on this
        // block's states is unconditional.
        this.m_49959_((BlockState)((BlockState)this.f_49792_.m_61090_()).m_61124_(WATERLOGGED, false));
    }

    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // The result is the full-cube shape when the context matches either item and the empty
        // shape otherwise.
        return !pContext.m_7142_(Items.f_151033_) && !pContext.m_7142_(Items.f_41852_) ? Shapes.m_83040_() : Shapes.m_83144_();
    }

    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.INVISIBLE;
    }

    public void m_214162_(BlockState pState, Level pLevel, BlockPos pos, RandomSource pRandom) {
        TensuraGUIHelper.spawnMarkerParticle(pLevel, pState, pos, Items.f_151033_);
    }

    /**
     * This override is left empty, so the parent's behaviour for this hook does not run for this
     * block.
     */
    protected void m_142387_(Level pLevel, Player pPlayer, BlockPos pPos, BlockState pState) {
    }

    public boolean m_7420_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return true;
    }

    public float m_7749_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return 1.0F;
    }

    public void m_213897_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        // The block removes itself; the false argument is passed on to m_46961_ unchanged.
        pLevel.m_46961_(pPos, false);
    }

    public BlockState m_7417_(BlockState pState, Direction pDirection, BlockState pNeighborState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pNeighborPos) {
        // Only waterlogged states schedule a fluid tick, using the delay that f_76193_ reports for
        // this level.
        if ((Boolean)pState.m_61143_(WATERLOGGED)) {
            pLevel.m_186469_(pCurrentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(pLevel));
        }

        return super.m_7417_(pState, pDirection, pNeighborState, pLevel, pCurrentPos, pNeighborPos);
    }

    public FluidState m_5888_(BlockState pState) {
        // A waterlogged state reports the fluid's state built with false; any other state falls
        // back to the parent.
        return (Boolean)pState.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(pState);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(new Property[]{WATERLOGGED});
    }

    public BlockState m_5573_(BlockPlaceContext pContext) {
        FluidState fluidstate = pContext.m_43725_().m_6425_(pContext.m_8083_());
        // WATERLOGGED becomes true only when the fluid at the placement position has type
        // f_76193_; any other fluid gives false.
        return (BlockState)this.m_49966_().m_61124_(WATERLOGGED, fluidstate.m_76152_() == Fluids.f_76193_);
    }

    static {
        WATERLOGGED = BlockStateProperties.f_61362_;
    }
}

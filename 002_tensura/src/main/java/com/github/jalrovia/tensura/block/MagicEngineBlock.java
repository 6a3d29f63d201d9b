/*
 * A directional block with a block entity that each server-side use toggles between disabled and
 * enabled. ENABLED controls its light value, the int m_6378_ returns for every side, and its push
 * reaction. FACING is taken from the placement context, is transformed by rotation and mirroring,
 * and picks the side of the 0–16 cube that the shape extends one unit past. When the block turns
 * on, the player is granted NO_NO_SQUARE if they are a ServerPlayer. Each toggle then plays a
 * sound and emits a game event chosen by the new value. MagicEngineBlockEntity.tick is attached as
 * the ticker for the MAGIC_ENGINE type.
 */
package com.github.jalrovia.tensura.block;

import com.github.jalrovia.tensura.block.entity.MagicEngineBlockEntity;
import com.github.jalrovia.tensura.registry.blocks.TensuraBlockEntities;
import com.github.jalrovia.tensura.util.TensuraAdvancementsHelper;

import java.util.function.ToIntFunction;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class MagicEngineBlock extends BaseEntityBlock {
    public static final DirectionProperty FACING;
    public static final BooleanProperty ENABLED;

    public MagicEngineBlock(Material material, SimpleBlock.BlockProperties properties) {
        super(properties.create(BlockBehaviour.Properties.m_60939_(material)).m_60953_(getLightEmission()));
        // A freshly created block starts with FACING UP and ENABLED false, so getLightEmission
        // gives 0 until the first use.
        this.m_49959_((BlockState)((BlockState)((BlockState)this.f_49792_.m_61090_()).m_61124_(FACING, Direction.UP)).m_61124_(ENABLED, false));
    }

    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        VoxelShape result;
        // Each facing stretches the full cube by one unit along that facing. For example, EAST
        // spans x from 0 to 17 and WEST spans x from -1 to 16, while the other two axes stay at 0
        // to 16.
        switch ((Direction)pState.m_61143_(FACING)) {
            case DOWN:
                result = Block.m_49796_(0.0, -1.0, 0.0, 16.0, 16.0, 16.0);
                break;
            case EAST:
                result = Block.m_49796_(0.0, 0.0, 0.0, 17.0, 16.0, 16.0);
                break;
            case WEST:
                result = Block.m_49796_(-1.0, 0.0, 0.0, 16.0, 16.0, 16.0);
                break;
            case SOUTH:
                result = Block.m_49796_(0.0, 0.0, 0.0, 16.0, 16.0, 17.0);
                break;
            case NORTH:
                result = Block.m_49796_(0.0, 0.0, -1.0, 16.0, 16.0, 16.0);
                break;
            case UP:
            // UP shares its box with the default branch, so any unmatched value gets the upward
            // extension.
            default:
                result = Block.m_49796_(0.0, 0.0, 0.0, 16.0, 17.0, 16.0);
        }

        return result;
    }

    /**
     * The constructor hands this function to the properties: enabled states give 15 and disabled
     * states give 0. It reads ENABLED, which exists because m_7926_ declares it.
     */
    public static ToIntFunction<BlockState> getLightEmission() {
        return (state) -> {
            return (Boolean)state.m_61143_(ENABLED) ? 15 : 0;
        };
    }

    public boolean m_7899_(BlockState pState) {
        // This returns true for every state, including disabled ones; the disabled case shows up
        // only as the 0 from m_6378_.
        return true;
    }

    public int m_6378_(BlockState pState, BlockGetter pBlockAccess, BlockPos pPos, Direction pSide) {
        return (Boolean)pState.m_61143_(ENABLED) ? 15 : 0;
    }

    public PushReaction m_5537_(BlockState pState) {
        // Enabled states return BLOCK and disabled states return NORMAL, so the push reaction
        // changes with each toggle.
        return (Boolean)pState.m_61143_(ENABLED) ? PushReaction.BLOCK : PushReaction.NORMAL;
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Declaring both properties here is what allows the constructor's default state and every
        // later m_61124_ call to set FACING and ENABLED.
        pBuilder.m_61104_(new Property[]{FACING}).m_61104_(new Property[]{ENABLED});
    }

    public BlockState m_6843_(BlockState pState, Rotation pRot) {
        return (BlockState)pState.m_61124_(FACING, pRot.m_55954_((Direction)pState.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        // Mirroring turns FACING into a Rotation through m_54846_ and applies it with m_60717_, so
        // ENABLED is left as it was.
        return pState.m_60717_(pMirror.m_54846_((Direction)pState.m_61143_(FACING)));
    }

    public BlockState m_5573_(BlockPlaceContext pContext) {
        // FACING is written over the parent's placement state, so ENABLED keeps its default of
        // false.
        Direction direction = pContext.m_43719_();
        return (BlockState)super.m_5573_(pContext).m_61124_(FACING, direction);
    }

    @Nullable
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new MagicEngineBlockEntity(pPos, pState);
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The client side returns SUCCESS without touching the state; only the server toggles
        // ENABLED.
        if (level.m_5776_()) {
            return InteractionResult.SUCCESS;
        } else {
            // The local state is replaced with the toggled one, so every check after this point
            // sees the new value.
            state = (BlockState)state.m_61124_(ENABLED, !(Boolean)state.m_61143_(ENABLED));
            level.m_7731_(pPos, state, 3);
            // The advancement is granted only when the block turns on and only to a ServerPlayer;
            // turning it off grants nothing.
            if ((Boolean)state.m_61143_(ENABLED) && pPlayer instanceof ServerPlayer) {
                ServerPlayer serverPlayer = (ServerPlayer)pPlayer;
                TensuraAdvancementsHelper.grant(serverPlayer, TensuraAdvancementsHelper.Advancements.NO_NO_SQUARE);
            }

            // The pitch is 0.6F when turning on and 0.5F when turning off, at volume 1.0F, and the
            // sound event is chosen by the same value.
            float f = (Boolean)state.m_61143_(ENABLED) ? 0.6F : 0.5F;
            level.m_5594_((Player)null, pPos, (Boolean)state.m_61143_(ENABLED) ? SoundEvents.f_11736_ : SoundEvents.f_11738_, SoundSource.BLOCKS, 1.0F, f);
            level.m_142346_(pPlayer, (Boolean)state.m_61143_(ENABLED) ? GameEvent.f_223702_ : GameEvent.f_223703_, pPos);
            // The server returns CONSUME after the state write, the sound and the game event have
            // all run.
            return InteractionResult.CONSUME;
        }
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> type) {
        // The cast inside the lambda assumes the entity belongs to the MAGIC_ENGINE type passed as
        // the second argument.
        return m_152132_(type, (BlockEntityType)TensuraBlockEntities.MAGIC_ENGINE.get(), (level, state, pos, blockEntity) -> {
            MagicEngineBlockEntity.tick(level, state, pos, (MagicEngineBlockEntity)blockEntity);
        });
    }

    static {
        FACING = BlockStateProperties.f_61372_;
        // Both properties are shared instances from BlockStateProperties, assigned here before any
        // block state is built.
        ENABLED = BlockStateProperties.f_61431_;
    }
}

/*
 * Head block with an attached OrcDisasterHeadBlockEntity whose state stores a 16-step ROTATION and
 * a FACING direction, both set on placement. Rotation and mirroring update both values together.
 * The collision shape depends on FACING for the four horizontal directions, and on ROTATION for
 * any other facing.
 */
package com.github.jalrovia.tensura.block;

import com.github.jalrovia.tensura.block.entity.OrcDisasterHeadBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class OrcDisasterHead extends BaseEntityBlock {
    public static final IntegerProperty ROTATION;
    public static final DirectionProperty FACING;

    public OrcDisasterHead(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state is rotation 0 and facing NORTH.
        this.m_49959_((BlockState)((BlockState)((BlockState)this.f_49792_.m_61090_()).m_61124_(ROTATION, 0)).m_61124_(FACING, Direction.NORTH));
    }

    @Nullable
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each position gets its own block entity built from its position and state.
        return new OrcDisasterHeadBlockEntity(pos, state);
    }

    public RenderShape m_7514_(BlockState state) {
        // Forces normal model rendering, because BaseEntityBlock otherwise renders as invisible.
        return RenderShape.MODEL;
    }

    public VoxelShape m_7952_(BlockState state, BlockGetter level, BlockPos pos) {
        return Shapes.m_83040_();
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        // Converts the placement angle m_7074_ into sixteenths of a turn, rounds to the nearest
        // step, and masks the result to 0 to 15. For example, 90 degrees gives floor(4.0 + 0.5) =
        // 4, and 350 degrees gives floor(15.56 + 0.5) = 16, which masks to 0. FACING comes from
        // context.m_43719_().
        return (BlockState)((BlockState)this.m_49966_().m_61124_(ROTATION, Mth.m_14107_((double)(context.m_7074_() * 16.0F / 360.0F) + 0.5) & 15)).m_61124_(FACING, context.m_43719_());
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Each horizontal facing has its own box. For example, NORTH spans z from 7.2 to 16.2, a
        // little past the block edge.
        switch (state.m_61143_(FACING)) {
            case NORTH:
                return Block.m_49796_(3.0D, 3.5D, 7.2D, 13.0D, 12.5D, 16.2D);
            case SOUTH:
                return Block.m_49796_(3.0D, 3.5D, 0.0D, 13.0D, 12.5D, 8.8D);
            case WEST:
                return Block.m_49796_(7.2D, 3.5D, 3.0D, 16.2D, 12.5D, 13.0D);
            case EAST:
                return Block.m_49796_(0.2D, 3.5D, 3.0D, 8.8D, 12.5D, 13.0D);
            default:
                // Any other facing uses a box 9 units tall starting at y 0. Rotations 0, 8 and 12
                // each get their own box, and every other rotation shares one.
                switch (state.m_61143_(ROTATION)) {
                    case 0:
                        return Block.m_49796_(3.0D, 0.0D, 4.0D, 13.0D, 9.0D, 13.0D);
                    case 8:
                        return Block.m_49796_(3.0D, 0.0D, 3.0D, 13.0D, 9.0D, 12.0D);
                    case 12:
                        return Block.m_49796_(4.0D, 0.0D, 3.0D, 13.0D, 9.0D, 13.0D);
                    default:
                        return Block.m_49796_(3.0D, 0.0D, 3.0D, 12.0D, 9.0D, 13.0D);
                }
        }
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Rotating ROTATION within 16 steps and rotating FACING together keeps the two values
        // consistent.
        return (BlockState)((BlockState)state.m_61124_(ROTATION, rotation.m_55949_(state.m_61143_(ROTATION), 16))).m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // Mirroring applies the same 16-step mapping to ROTATION and the matching mapping to
        // FACING.
        return (BlockState)((BlockState)state.m_61124_(ROTATION, mirror.m_54843_(state.m_61143_(ROTATION), 16))).m_61124_(FACING, mirror.m_54848_(state.m_61143_(FACING)));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{ROTATION, FACING});
    }

    static {
        ROTATION = BlockStateProperties.f_61390_;
        FACING = BlockStateProperties.f_61372_;
    }
}

/*
 * Leaves block that stores in DISTANCE_15 how many steps separate it from the nearest block
 * carrying the tag tested in m_54463_, counting through other SimpleLeaves, with 15 meaning none
 * was found. A neighbour change schedules a tick, and the tick recomputes the distance with
 * m_54435_. Blocks at 15 whose f_54419_ flag is not set report true from m_6724_ and m_221385_.
 * The vanilla property f_54418_ is kept but stays at 7 in both the default and the placed state.
 */
package com.github.jalrovia.tensura.block;

import com.github.jalrovia.tensura.registry.blocks.TensuraBlocks;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;

public class SimpleLeaves extends LeavesBlock {
    public static final IntegerProperty DISTANCE_15;

    public SimpleLeaves() {
        this(SoundType.f_56740_);
    }

    public SimpleLeaves(SoundType type) {
        // The entity-type predicate is ocelotOrBird, and the two state predicates given
        // SimpleLeaves::never always answer false.
        super(BlockBehaviour.Properties.m_60939_(Material.f_76274_).m_60978_(0.2F).m_60977_().m_60918_(type).m_60955_().m_60922_((state, getter, pos, entityType) -> {
            return ocelotOrBird(state, getter, pos, entityType);
        }).m_60960_(SimpleLeaves::never).m_60971_(SimpleLeaves::never));
        // Defaults to f_54418_ 7, DISTANCE_15 15, and both boolean properties false.
        this.m_49959_((BlockState)((BlockState)((BlockState)((BlockState)this.f_49792_.m_61090_()).m_61124_(f_54418_, 7)).m_61124_(DISTANCE_15, 15)).m_61124_(f_54419_, false).m_61124_(f_221367_, false));
    }

    public boolean m_6724_(BlockState state) {
        // Palm leaves never report true here, whatever their distance.
        if (state.m_60734_().equals(TensuraBlocks.PALM_LEAVES.get())) {
            return false;
        } else {
            return (Integer)state.m_61143_(DISTANCE_15) == 15 && !(Boolean)state.m_61143_(f_54419_);
        }
    }

    protected boolean m_221385_(BlockState state) {
        return !(Boolean)state.m_61143_(f_54419_) && (Integer)state.m_61143_(DISTANCE_15) == 15;
    }

    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Recomputes the distance from all neighbours and stores it with update flag 3.
        level.m_7731_(pos, m_54435_(state, level, pos), 3);
    }

    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor level, BlockPos currentPos, BlockPos facingPos) {
        // When f_221367_ is set, a water tick is scheduled at this position.
        if ((Boolean)state.m_61143_(f_221367_)) {
            level.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }

        int distance = m_54463_(facingState) + 1;
        // A tick is scheduled unless this neighbour gives distance 1 and the stored value is
        // already 1. For example, a neighbour at 4 always schedules one, and m_213897_ then
        // recalculates the distance. The state returned here is unchanged.
        if (distance != 1 || (Integer)state.m_61143_(DISTANCE_15) != distance) {
            level.m_186460_(currentPos, this, 1);
        }

        return state;
    }

    /**
     * Starts at 15 and takes the smallest neighbour value plus one over all six directions,
     * stopping early at 1. A tagged neighbour gives 1 and a SimpleLeaves neighbour at 3 gives 4.
     * Any other neighbour gives 16, which the min keeps at 15.
     */
    private static BlockState m_54435_(BlockState state, LevelAccessor level, BlockPos pos) {
        int distance = 15;
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
        Direction[] directions = Direction.values();
        int count = directions.length;

        for(int index = 0; index < count; ++index) {
            Direction direction = directions[index];
            mutablePos.m_122159_(pos, direction);
            distance = Math.min(distance, m_54463_(level.m_8055_(mutablePos)) + 1);
            if (distance == 1) {
                break;
            }
        }

        return (BlockState)state.m_61124_(DISTANCE_15, distance);
    }

    private static int m_54463_(BlockState neighbor) {
        if (neighbor.m_204336_(BlockTags.f_13106_)) {
            return 0;
        } else {
            // Only SimpleLeaves carry DISTANCE_15, so vanilla leaves and all other untagged blocks
            // count as 15.
            return neighbor.m_60734_() instanceof SimpleLeaves ? (Integer)neighbor.m_61143_(DISTANCE_15) : 15;
        }
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{f_54418_, DISTANCE_15, f_54419_, f_221367_});
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        FluidState fluidState = context.m_43725_().m_6425_(context.m_8083_());
        // Placed leaves get f_54419_ set to true and f_221367_ set when the fluid at the spot is
        // water, and the distance is computed immediately.
        BlockState blockState = (BlockState)((BlockState)((BlockState)this.m_49966_().m_61124_(f_54419_, true)).m_61124_(f_54418_, 7)).m_61124_(f_221367_, fluidState.m_76152_() == Fluids.f_76193_);
        return m_54435_(blockState, context.m_43725_(), context.m_8083_());
    }

    public static boolean ocelotOrBird(BlockState state, BlockGetter getter, BlockPos pos, EntityType<?> type) {
        // Accepts ocelots, parrots, one-eyed owls and dragon peacocks.
        return type == EntityType.f_20505_ || type == EntityType.f_20508_ || type == TensuraEntityTypes.ONE_EYED_OWL.get() || type == TensuraEntityTypes.DRAGON_PEACOCK.get();
    }

    public static boolean never(BlockState state, BlockGetter getter, BlockPos pos) {
        return false;
    }

    static {
        DISTANCE_15 = BlockStateProperties.f_61410_;
    }
}

/*
 * A block with a block entity, rendered as a model, that owns a PrayingPathBlockEntity and runs
 * that entity's static tick through the ticker built for the PRAYING_PATH type. Its face test
 * against a neighbour returns true straight away for itself and for LABYRINTH_LIGHT_PATH. For the
 * light-path slab and stairs it returns true only when a private helper finds that the neighbour's
 * geometry covers the shared side. Any other neighbour is handed to the parent test.
 */
package com.github.jalrovia.tensura.block;

import com.github.jalrovia.tensura.block.entity.PrayingPathBlockEntity;
import com.github.jalrovia.tensura.registry.blocks.TensuraBlockEntities;
import com.github.jalrovia.tensura.registry.blocks.TensuraBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.block.state.properties.StairsShape;
import net.minecraft.world.level.material.Material;

import org.jetbrains.annotations.Nullable;

public class LabyrinthPrayingPathBlock extends BaseEntityBlock {
    public LabyrinthPrayingPathBlock() {
        // The state lambda gives the same constant 15 for every state, so no property of this
        // block changes that value.
        super(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_222994_().m_60918_(SoundType.f_154654_).m_60955_().m_60953_((state) -> 15).m_60913_(-1.0F, 3600000.0F));
    }

    /**
     * The checks run in order: a same-block or LABYRINTH_LIGHT_PATH match wins first, then the
     * slab and stairs branches each need both a block match and their geometry helper. A slab that
     * fails its helper cannot match the stairs branch, so it ends at the parent.
     */
    public boolean m_6104_(BlockState state, BlockState stateFrom, Direction direction) {
        if (!stateFrom.m_60713_(this) && !stateFrom.m_60713_((Block)TensuraBlocks.LABYRINTH_LIGHT_PATH.get())) {
            if (stateFrom.m_60734_() == TensuraBlocks.LABYRINTH_LIGHT_PATH_SLAB.get() && this.isInvisibleToGlassSlab(state, stateFrom, direction)) {
                return true;
            } else if (stateFrom.m_60734_() == TensuraBlocks.LABYRINTH_LIGHT_PATH_STAIRS.get() && this.isInvisibleToGlassStairs(state, stateFrom, direction)) {
                return true;
            } else {
                return super.m_6104_(state, stateFrom, direction);
            }
        } else {
            return true;
        }
    }

    /**
     * Only the neighbour's slab type is read; the state argument is unused. Example: UP with a
     * BOTTOM slab gives true and with a TOP slab gives false, DOWN is the mirror case, and any
     * horizontal direction is true only for DOUBLE.
     */
    private boolean isInvisibleToGlassSlab(BlockState state, BlockState stateFrom, Direction direction) {
        SlabType typeFrom = (SlabType)stateFrom.m_61143_(SlabBlock.f_56353_);
        if (typeFrom == SlabType.DOUBLE) {
            return true;
        } else if (direction == Direction.UP && typeFrom != SlabType.TOP) {
            return true;
        } else {
            return direction == Direction.DOWN && typeFrom != SlabType.BOTTOM;
        }
    }

    /**
     * Vertical directions use only the half: UP needs a BOTTOM half and DOWN needs a TOP half. A
     * TOP half seen through UP fails both of those tests and falls through to the facing tests
     * below.
     */
    private boolean isInvisibleToGlassStairs(BlockState state, BlockState stateFrom, Direction direction) {
        Half halfFrom = (Half)stateFrom.m_61143_(StairBlock.f_56842_);
        Direction facingFrom = (Direction)stateFrom.m_61143_(StairBlock.f_56841_);
        StairsShape shapeFrom = (StairsShape)stateFrom.m_61143_(StairBlock.f_56843_);
        if (direction == Direction.UP && halfFrom == Half.BOTTOM) {
            return true;
        } else if (direction == Direction.DOWN && halfFrom == Half.TOP) {
            return true;
        } else if (facingFrom == direction.m_122424_() && shapeFrom != StairsShape.OUTER_LEFT && shapeFrom != StairsShape.OUTER_RIGHT) {
            return true;
        } else if (facingFrom.m_122428_() == direction && (shapeFrom == StairsShape.INNER_RIGHT)) {
            return true;
        } else {
            return facingFrom.m_122427_() == direction && (shapeFrom == StairsShape.INNER_LEFT);
        }
    }

    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Nullable
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new PrayingPathBlockEntity(pPos, pState);
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> type) {
        // The cast inside the lambda assumes the entity belongs to the PRAYING_PATH type passed as
        // the second argument.
        return m_152132_(type, (BlockEntityType) TensuraBlockEntities.PRAYING_PATH.get(), (level, state, pos, blockEntity) -> PrayingPathBlockEntity.tick(level, state, pos, (PrayingPathBlockEntity) blockEntity));
    }
}

/*
 * Gives the light-path slab a neighbour check in m_6104_ that mirrors the full block's check from
 * the slab side. The full light path and the praying path return true outright. Another slab of
 * this block, or the light-path stairs, is judged by helpers that compare this slab's own type
 * with the neighbour's type or stair half, and anything else goes to SlabBlock.
 */
package com.github.jalrovia.tensura.block;

import com.github.jalrovia.tensura.registry.blocks.TensuraBlocks;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.SlabType;

public class LabyrinthLightPathSlabBlock extends SlabBlock {
    public LabyrinthLightPathSlabBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_6104_(BlockState state, BlockState stateFrom, Direction direction) {
        if (stateFrom.m_60734_() == TensuraBlocks.LABYRINTH_LIGHT_PATH.get()) return true;
        if (stateFrom.m_60734_() == TensuraBlocks.LABYRINTH_PRAYING_PATH.get()) return true;
        if (stateFrom.m_60734_() == this && isInvisibleToGlassSlab(state, stateFrom, direction))
            return true;
        if (stateFrom.m_60734_() == TensuraBlocks.LABYRINTH_LIGHT_PATH_STAIRS.get() && isInvisibleToGlassStairs(state, stateFrom, direction))
            return true;
        else return super.m_6104_(state, stateFrom, direction);
    }

    private boolean isInvisibleToGlassSlab(BlockState state, BlockState stateFrom, Direction direction) {
        SlabType type = state.m_61143_(SlabBlock.f_56353_);
        SlabType typeFrom = stateFrom.m_61143_(SlabBlock.f_56353_);
        // On vertical faces both slabs must meet at their shared boundary. For UP, this slab must
        // not be BOTTOM and the slab above must not be TOP, so a TOP slab under a BOTTOM slab
        // gives true, while a BOTTOM slab gives false whatever is above it. Horizontal faces need
        // equal types or a DOUBLE neighbour.
        switch (direction) {
            case UP -> {
                return typeFrom != SlabType.TOP && type != SlabType.BOTTOM;
            }
            case DOWN -> {
                return typeFrom != SlabType.BOTTOM && type != SlabType.TOP;
            }
            case NORTH, EAST, SOUTH, WEST -> {
                return type == typeFrom || typeFrom == SlabType.DOUBLE;
            }
        }
        return false;
    }

    private boolean isInvisibleToGlassStairs(BlockState state, BlockState stateFrom, Direction direction) {
        SlabType type = state.m_61143_(SlabBlock.f_56353_);
        Half halfFrom = stateFrom.m_61143_(StairBlock.f_56842_);
        Direction facingFrom = stateFrom.m_61143_(StairBlock.f_56841_);

        // Vertical answers ignore this slab's type. Horizontally, a BOTTOM slab pairs with a
        // BOTTOM-half stair and a TOP slab with a TOP-half stair, so a DOUBLE slab can return true
        // only through the earlier facing branch.
        if (direction == Direction.UP && halfFrom == Half.BOTTOM) {
            return true;
        } else if (direction == Direction.DOWN && halfFrom == Half.TOP) {
            return true;
        } else if (facingFrom == direction.m_122424_()) {
            return true;
        } else if (direction.m_122416_() != -1) {
            // horizontal directions only
            if (type == SlabType.BOTTOM && halfFrom == Half.BOTTOM)
                return true;
            else return type == SlabType.TOP && halfFrom == Half.TOP;
        } else return false;
    }
}

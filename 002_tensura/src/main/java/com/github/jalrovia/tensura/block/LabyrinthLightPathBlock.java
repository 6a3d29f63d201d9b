/*
 * Defines a full light-path block whose m_6104_ returns true against neighbours of its own family
 * and otherwise defers to the superclass. The same block and LABYRINTH_PRAYING_PATH answer true on
 * every face. LABYRINTH_LIGHT_PATH_SLAB and LABYRINTH_LIGHT_PATH_STAIRS neighbours are judged by
 * two helpers that read only the neighbour's slab type, or its stair half, facing and shape.
 */
package com.github.jalrovia.tensura.block;

import com.github.jalrovia.tensura.registry.blocks.TensuraBlocks;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.block.state.properties.StairsShape;
import net.minecraft.world.level.material.Material;

public class LabyrinthLightPathBlock extends SimpleBlock {
    public LabyrinthLightPathBlock() {
        // Both lambdas ignore their inputs: the first predicate returns false for every state and
        // position, and the second returns 15 for every state.
        super(Material.f_76275_, properties -> properties.m_60971_((blockState, blockGetter, blockPos) -> {
            return false;
        }).m_222994_().m_60918_(SoundType.f_154654_).m_60955_().m_60953_((state) -> {
            return 15;
        }).m_60913_(-1.0F, 3600000.0F));
    }

    @Override
    public boolean m_6104_(BlockState state, BlockState stateFrom, Direction direction) {
        // Neighbours of this block or the praying path return true before any state is read, and
        // the registry suppliers are resolved again on each call.
        if (!stateFrom.m_60713_(this) && !stateFrom.m_60713_(TensuraBlocks.LABYRINTH_PRAYING_PATH.get())) {
            if (stateFrom.m_60734_() == TensuraBlocks.LABYRINTH_LIGHT_PATH_SLAB.get() && isInvisibleToGlassSlab(state, stateFrom, direction)) {
                return true;
            } else if (stateFrom.m_60734_() == TensuraBlocks.LABYRINTH_LIGHT_PATH_STAIRS.get() && isInvisibleToGlassStairs(state, stateFrom, direction)) {
                return true;
            } else {
                return super.m_6104_(state, stateFrom, direction);
            }
        } else {
            return true;
        }
    }

    private boolean isInvisibleToGlassSlab(BlockState state, BlockState stateFrom, Direction direction) {
        SlabType typeFrom = stateFrom.m_61143_(SlabBlock.f_56353_);
        // Only the neighbour's type matters here. DOUBLE gives true in all six directions, UP
        // gives true over a BOTTOM slab and DOWN gives true under a TOP slab, and any horizontal
        // direction against a single slab gives false.
        if (typeFrom == SlabType.DOUBLE) {
            return true;
        } else if (direction == Direction.UP && typeFrom != SlabType.TOP) {
            return true;
        } else {
            return direction == Direction.DOWN && typeFrom != SlabType.BOTTOM;
        }
    }

    private boolean isInvisibleToGlassStairs(BlockState state, BlockState stateFrom, Direction direction) {
        Half halfFrom = stateFrom.m_61143_(StairBlock.f_56842_);
        Direction facingFrom = stateFrom.m_61143_(StairBlock.f_56841_);
        StairsShape shapeFrom = stateFrom.m_61143_(StairBlock.f_56843_);

        // Vertical faces are settled by the neighbour's half alone, so UP over a BOTTOM-half stair
        // is true. The later branches compare facingFrom and shapeFrom with the direction, and the
        // first of them excludes both OUTER shapes.
        if (direction == Direction.UP && halfFrom == Half.BOTTOM) {
            return true;
        } else if (direction == Direction.DOWN && halfFrom == Half.TOP) {
            return true;
        } else if (facingFrom == direction.m_122424_() && shapeFrom != StairsShape.OUTER_LEFT && shapeFrom != StairsShape.OUTER_RIGHT) {
            return true;
        } else if (facingFrom.m_122428_() == direction && shapeFrom == StairsShape.INNER_RIGHT) {
            return true;
        } else {
            return facingFrom.m_122427_() == direction && shapeFrom == StairsShape.INNER_LEFT;
        }
    }
}

/*
 * Gives the light-path stairs a neighbour check in m_6104_ matching the full-block and slab
 * versions, plus a canEntityDestroy rule limiting which entities it accepts. The full light path
 * and praying path return true outright, and the light-path slab is judged against this stair's
 * half, facing and shape. Another stair of this block goes through the largest helper, which tests
 * vertical pairings first, then the neighbour's facing, then this stair's facing in four relative
 * directions. Anything unmatched goes to StairBlock.
 */
package com.github.jalrovia.tensura.block;

import com.github.jalrovia.tensura.registry.blocks.TensuraBlocks;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.block.state.properties.StairsShape;

public class LabyrinthLightPathStairBlock extends StairBlock {
    public LabyrinthLightPathStairBlock(Supplier<BlockState> state, BlockBehaviour.Properties properties) {
        super(state, properties);
    }

    /**
     * Only a Player can pass, and only when the object returned by m_150110_() has f_35937_ set;
     * every other entity gets false.
     */
    public boolean canEntityDestroy(BlockState state, BlockGetter level, BlockPos pos, Entity entity) {
        return entity instanceof Player && ((Player) entity).m_150110_().f_35937_;
    }

    @Override
    public boolean m_6104_(BlockState state, BlockState stateFrom, Direction direction) {
        if (stateFrom.m_60734_() == TensuraBlocks.LABYRINTH_LIGHT_PATH.get()) return true;
        if (stateFrom.m_60734_() == TensuraBlocks.LABYRINTH_PRAYING_PATH.get()) return true;
        if (stateFrom.m_60734_() == this && isInvisibleToGlassStairs(state, stateFrom, direction))
            return true;
        if (stateFrom.m_60734_() == TensuraBlocks.LABYRINTH_LIGHT_PATH_SLAB.get() && isInvisibleToGlassSlab(state, stateFrom, direction))
            return true;
        else return super.m_6104_(state, stateFrom, direction);
    }

    private boolean isInvisibleToGlassSlab(BlockState state, BlockState stateFrom, Direction direction) {
        Half half = state.m_61143_(StairBlock.f_56842_);
        Direction facing = state.m_61143_(StairBlock.f_56841_);
        StairsShape shape = state.m_61143_(StairBlock.f_56843_);
        SlabType typeFrom = stateFrom.m_61143_(SlabBlock.f_56353_);

        // The three opening checks read only the neighbour: UP over a BOTTOM or DOUBLE slab, DOWN
        // under a TOP or DOUBLE slab, and a DOUBLE slab in any direction all return true.
        if (direction == Direction.UP && typeFrom != SlabType.TOP) {
            return true;
        } else if (direction == Direction.DOWN && typeFrom != SlabType.BOTTOM) {
            return true;
        } else if (typeFrom == SlabType.DOUBLE) {
            return true;
        } else if (direction == facing.m_122424_()) {
            if (typeFrom == SlabType.BOTTOM && half == Half.BOTTOM) return true;
            if (typeFrom == SlabType.TOP && half == Half.TOP) return true;
        }

        // The outer-corner checks apply the same half-to-type pairing, each limited to one side
        // derived from the stair's facing and to its matching OUTER shape.
        if (direction == facing.m_122427_() && shape == StairsShape.OUTER_LEFT) {
            if (typeFrom == SlabType.BOTTOM && half == Half.BOTTOM) return true;
            if (typeFrom == SlabType.TOP && half == Half.TOP) return true;
        }

        if (direction == facing.m_122428_() && shape == StairsShape.OUTER_RIGHT) {
            if (typeFrom == SlabType.BOTTOM && half == Half.BOTTOM) return true;
            // This return also ends the outer-right case with false when the half and the slab
            // type do not pair.
            return typeFrom == SlabType.TOP && half == Half.TOP;
        }
        return false;
    }

    private boolean isInvisibleToGlassStairs(BlockState state, BlockState stateFrom, Direction direction) {
        Half half = state.m_61143_(StairBlock.f_56842_);
        Half halfFrom = stateFrom.m_61143_(StairBlock.f_56842_);
        Direction facing = state.m_61143_(StairBlock.f_56841_);
        Direction facingFrom = stateFrom.m_61143_(StairBlock.f_56841_);
        StairsShape shape = state.m_61143_(StairBlock.f_56843_);
        StairsShape shapeFrom = stateFrom.m_61143_(StairBlock.f_56843_);

        // For upward pairing, a BOTTOM-half neighbour always gives true. A TOP-half neighbour is
        // tested further only when this stair is BOTTOM, and then equal facing and equal shape
        // give true before the shape table is consulted.
        if (direction == Direction.UP) {
            if (halfFrom == Half.BOTTOM) {
                return true;
            } else if (half != halfFrom) {
                if (facing == facingFrom && shape == shapeFrom) {
                    return true;
                } else {
                    // The table pairs this stair's shape with particular neighbour shapes and
                    // facings; for instance, this STRAIGHT stair under a TOP-half INNER_LEFT stair
                    // with the same facing returns true. A break does not return false, so control
                    // continues to the shared facing checks after the DOWN block.
                    switch (shape) {
                        case STRAIGHT:
                            if (shapeFrom == StairsShape.INNER_LEFT && (facingFrom == facing || facingFrom == facing.m_122427_()))
                                return true;
                            if (shapeFrom == StairsShape.INNER_RIGHT && (facingFrom == facing || facingFrom == facing.m_122428_()))
                                return true;
                            break;
                        case INNER_LEFT:
                            if (shapeFrom == StairsShape.INNER_RIGHT && facingFrom == facing.m_122428_())
                                return true;
                            break;
                        case INNER_RIGHT:
                            if (shapeFrom == StairsShape.INNER_LEFT && facingFrom == facing.m_122427_())
                                return true;
                            break;
                        case OUTER_LEFT:
                            if (shapeFrom == StairsShape.OUTER_RIGHT && facingFrom == facing.m_122428_()) return true;
                            if (shapeFrom == StairsShape.STRAIGHT && (facingFrom == facing || facingFrom == facing.m_122428_()))
                                return true;
                            break;
                        case OUTER_RIGHT:
                            if (shapeFrom == StairsShape.OUTER_LEFT && facingFrom == facing.m_122427_())
                                return true;
                            if (shapeFrom == StairsShape.STRAIGHT && (facingFrom == facing || facingFrom == facing.m_122427_()))
                                return true;
                            break;
                    }
                }
            }
        }

        // For downward pairing, a TOP-half neighbour gives true. With a BOTTOM-half neighbour,
        // this stair's shape selects from the same pairings used for UP.
        if (direction == Direction.DOWN) {
            if (halfFrom == Half.TOP) {
                return true;
            } else {
                switch (shape) {
                    case STRAIGHT:
                        if (shapeFrom == StairsShape.INNER_LEFT && (facingFrom == facing || facingFrom == facing.m_122427_()))
                            return true;
                        if (shapeFrom == StairsShape.INNER_RIGHT && (facingFrom == facing || facingFrom == facing.m_122428_()))
                            return true;
                        break;
                    case INNER_LEFT:
                        if (shapeFrom == StairsShape.INNER_RIGHT && facingFrom == facing.m_122428_()) return true;
                        break;
                    case INNER_RIGHT:
                        if (shapeFrom == StairsShape.INNER_LEFT && facingFrom == facing.m_122427_())
                            return true;
                        break;
                    case OUTER_LEFT:
                        if (shapeFrom == StairsShape.OUTER_RIGHT && facingFrom == facing.m_122428_()) return true;
                        if (shapeFrom == StairsShape.STRAIGHT && (facingFrom == facing || facingFrom == facing.m_122428_()))
                            return true;
                        break;
                    case OUTER_RIGHT:
                        if (shapeFrom == StairsShape.OUTER_LEFT && facingFrom == facing.m_122427_())
                            return true;
                        if (shapeFrom == StairsShape.STRAIGHT && (facingFrom == facing || facingFrom == facing.m_122427_()))
                            return true;
                        break;
                }
            }
        }


        // These neighbour-facing checks are the same as those in the full block's stair helper, so
        // a stair can match another stair on the neighbour's orientation alone, before this
        // stair's own facing is considered.
        if (facingFrom == direction.m_122424_() && shapeFrom != StairsShape.OUTER_LEFT && shapeFrom != StairsShape.OUTER_RIGHT) {
            return true;
        } else if (facingFrom.m_122428_() == direction && shapeFrom == StairsShape.INNER_RIGHT) {
            return true;
        } else if (facingFrom.m_122427_() == direction && shapeFrom == StairsShape.INNER_LEFT) {
            return true;
        }

        // The four remaining groups apply only when both stairs share a half. Each picks a side by
        // its relation to this stair's facing before matching the neighbour's facing and shape.
        if (direction == facing && half == halfFrom) {
            if (facingFrom == facing.m_122428_() && shape == StairsShape.OUTER_LEFT && shapeFrom != StairsShape.OUTER_RIGHT) {
                return true;
            }
            if (facingFrom == facing.m_122427_() && shape == StairsShape.OUTER_RIGHT && shapeFrom != StairsShape.OUTER_LEFT) {
                return true;
            }
        }

        // On this side, a neighbour in either of the first two facing relations passes unless its
        // shape is the named OUTER variant, and one in the third relation passes with any shape.
        if (direction == facing.m_122424_() && half == halfFrom) {
            if (facingFrom == facing.m_122428_() && shapeFrom != StairsShape.OUTER_LEFT) {
                return true;
            }
            if (facingFrom == facing.m_122427_() && shapeFrom != StairsShape.OUTER_RIGHT) {
                return true;
            }
            if (facingFrom == facing.m_122424_()) {
                return true;
            }
        }

        // This side and the next are mirror images: LEFT and RIGHT shapes swap between them, as do
        // the m_122427_ and m_122428_ calls.
        if (direction == facing.m_122428_() && half == halfFrom) {
            if (facingFrom == direction && shape != StairsShape.INNER_LEFT && shapeFrom == StairsShape.INNER_RIGHT) {
                return true;
            }
            if (facingFrom == facing && shapeFrom != StairsShape.OUTER_LEFT) {
                return true;
            }
            if (facingFrom == facing.m_122427_() && shapeFrom == StairsShape.OUTER_LEFT && shape != StairsShape.INNER_LEFT) {
                return true;
            }
            if (facingFrom == facing.m_122424_() && shape == StairsShape.OUTER_RIGHT) {
                return true;
            }
        }

        if (direction == facing.m_122427_() && half == halfFrom) {
            if (facingFrom == direction && shape != StairsShape.INNER_RIGHT && shapeFrom == StairsShape.INNER_LEFT) {
                return true;
            }
            if (facingFrom == facing && shapeFrom != StairsShape.OUTER_RIGHT) {
                return true;
            }
            if (facingFrom == facing.m_122428_() && shapeFrom == StairsShape.OUTER_RIGHT && shape != StairsShape.INNER_RIGHT) {
                return true;
            }
            // This return closes the last side, giving false when none of its four cases match.
            return facingFrom == facing.m_122424_() && shape == StairsShape.OUTER_LEFT;
        }

        // A false result sends m_6104_ on to its remaining checks.
        return false;
    }
}

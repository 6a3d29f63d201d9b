// Stand-in for net.minecraft.world.level.pathfinder.WalkNodeEvaluator: the static "what is this block to a walker" test,
// read from the block state (solid: blocked, water/lava by fluid, air over solid ground: walkable).
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public class WalkNodeEvaluator {
    /**
     * Unlike the real test, never returns fence or fire types.
     */
    public static BlockPathTypes m_77604_(BlockGetter level, BlockPos.MutableBlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (!state.m_60819_().m_76178_()) {
            return state.m_60819_().m_76152_() == net.minecraft.world.level.material.Fluids.f_76195_ ? BlockPathTypes.LAVA : BlockPathTypes.WATER;
        }
        if (!state.m_60795_() && state.m_60734_().hasCollision()) return BlockPathTypes.BLOCKED;
        BlockState below = level.m_8055_(pos.m_7495_());
        return !below.m_60795_() && below.m_60734_().hasCollision() ? BlockPathTypes.WALKABLE : BlockPathTypes.OPEN;
    }
}

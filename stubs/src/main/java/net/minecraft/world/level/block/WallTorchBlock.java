// Stand-in for net.minecraft.world.level.block.WallTorchBlock: a torch on a wall, facing away from it; it goes when the wall is gone.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class WallTorchBlock extends TorchBlock {
    public static final DirectionProperty f_58119_ = HorizontalDirectionalBlock.f_54117_;

    public WallTorchBlock(BlockBehaviour.Properties properties, ParticleOptions flameParticle) {
        super(properties, flameParticle);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_58119_);
    }

    /** canSurvive: the block behind the torch gives a sturdy face towards it. */
    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        Direction facing = state.m_61143_(f_58119_);
        BlockPos wall = pos.m_121945_(facing.m_122424_());
        return level.m_8055_(wall).m_60783_(level, wall, facing);
    }

    /** updateShape: air when the wall it hangs on changes and no longer holds it. */
    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        return direction.m_122424_() == state.m_61143_(f_58119_) && !m_7898_(state, level, pos) ? Blocks.f_50016_.m_49966_() : state;
    }
}

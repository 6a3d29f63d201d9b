// Stand-in for net.minecraft.world.level.block.LeavesBlock: leaves with distance, persistence and waterlogging.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class LeavesBlock extends Block implements SimpleWaterloggedBlock {
    public static final IntegerProperty f_54418_ = BlockStateProperties.f_61414_;
    public static final BooleanProperty f_54419_ = BlockStateProperties.f_61447_;
    public static final BooleanProperty f_221367_ = BlockStateProperties.f_61362_;

    /**
     * Sets no default state; Minecraft's starts at distance 7, not persistent, dry.
     */
    public LeavesBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /** Decaying: not persistent and at the greatest distance. */
    protected boolean m_221385_(BlockState state) {
        return !state.m_61143_(f_54419_) && state.m_61143_(f_54418_) == 7;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54418_, f_54419_, f_221367_);
    }
}

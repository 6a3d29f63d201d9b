// Stand-in for net.minecraft.world.level.block.HorizontalDirectionalBlock: a block with a horizontal FACING property.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class HorizontalDirectionalBlock extends Block {
    public static final DirectionProperty f_54117_ = BlockStateProperties.f_61374_;
    public static final DirectionProperty FACING = f_54117_;

    protected HorizontalDirectionalBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Minecraft leaves codec abstract; here it gives null.
     */
    @Override
    protected MapCodec<? extends HorizontalDirectionalBlock> codec() { return null; }
}

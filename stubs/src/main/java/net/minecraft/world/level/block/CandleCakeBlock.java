// Stand-in for net.minecraft.world.level.block.CandleCakeBlock: the "can be lit" test.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class CandleCakeBlock extends Block {
    public CandleCakeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public static boolean m_152910_(BlockState state) {
        // Tests the class, not the game's candle cake tag.
        return state.m_60734_() instanceof CandleCakeBlock && CampfireBlock.lightable(state);
    }
}

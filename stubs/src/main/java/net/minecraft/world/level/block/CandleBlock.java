// Stand-in for net.minecraft.world.level.block.CandleBlock: the "can be lit" test.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class CandleBlock extends Block {
    public CandleBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public static boolean m_152845_(BlockState state) {
        // Tests the class, not the game's candle tag.
        return state.m_60734_() instanceof CandleBlock && CampfireBlock.lightable(state);
    }
}

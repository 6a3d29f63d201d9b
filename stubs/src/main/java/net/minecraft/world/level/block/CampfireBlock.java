// Stand-in for net.minecraft.world.level.block.CampfireBlock: the "can be lit" test (no campfires exist here).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class CampfireBlock extends BaseEntityBlock {
    public CampfireBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public static boolean m_51321_(BlockState state) {
        // Tests the class, where the game tests the campfire block tag.
        return state.m_60734_() instanceof CampfireBlock && lightable(state);
    }

    static boolean lightable(BlockState state) {
        var lit = net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61443_;
        var wet = net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61362_;
        return state.m_61138_(lit) && !state.m_61143_(lit) && !(state.m_61138_(wet) && state.m_61143_(wet));
    }
}

// Stand-in for net.minecraft.world.level.block.FallingBlock: a gravity block, and the "can fall into" test.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlock extends Block implements Fallable {
    public FallingBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /** Free to fall into: air, fluid or a replaceable material. */
    public static boolean m_53241_(BlockState state) {
        // Fire is not free here, unlike Minecraft.
        return state.m_60795_() || state.m_60767_().m_76332_() || state.m_60767_().m_76336_() || !state.m_60819_().m_76178_();
    }
}

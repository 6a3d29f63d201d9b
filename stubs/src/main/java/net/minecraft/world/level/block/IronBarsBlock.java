// Stand-in for net.minecraft.world.level.block.IronBarsBlock: a pane-like bars block; the sources only test for it or extend it.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Has no side or waterlogged properties, unlike Minecraft.
 */
public class IronBarsBlock extends Block {
    public IronBarsBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}

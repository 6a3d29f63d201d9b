// Stand-in for net.minecraft.world.level.block.WebBlock: a cobweb; the sources only test for it or extend it.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class WebBlock extends Block {
    public WebBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}

// Stand-in for net.minecraft.world.level.block.AbstractSkullBlock: a mob head; the sources only test for it or extend it.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class AbstractSkullBlock extends Block {
    public AbstractSkullBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}

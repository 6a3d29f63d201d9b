// Stand-in for net.minecraft.world.level.block.ShulkerBoxBlock: a shulker box; the sources only test for it or extend it.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Extends Block, not BaseEntityBlock, so it has no block entity.
 */
public class ShulkerBoxBlock extends Block {
    public ShulkerBoxBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}

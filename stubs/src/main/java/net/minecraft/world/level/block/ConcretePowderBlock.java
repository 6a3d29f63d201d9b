// Stand-in for net.minecraft.world.level.block.ConcretePowderBlock: concrete powder (hardens in water); the sources only test for it or extend it.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Extends Block, not FallingBlock as in Minecraft, so it never falls.
 */
public class ConcretePowderBlock extends Block {
    public ConcretePowderBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}

// Stand-in for net.minecraft.world.item.BlockItem: the item form of a block; it becomes the block's item (Block.asItem).
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

/**
 * This stub has no useOn, so the block is never placed, unlike Minecraft.
 */
public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        Block.BY_BLOCK.put(block, this);
    }

    public Block getBlock() { return m_40614_(); }
    public Block m_40614_() { return block; }
}

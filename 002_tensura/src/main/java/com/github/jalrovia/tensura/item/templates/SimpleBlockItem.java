/*
 * Builds block items through a chain of constructors: the block-only form uses
 * TensuraCreativeTab.BLOCKS, the tab form wraps the tab in fresh Item.Properties, and the
 * properties form hands both straight to BlockItem.
 */
package com.github.jalrovia.tensura.item.templates;

import com.github.jalrovia.tensura.item.TensuraCreativeTab;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class SimpleBlockItem extends BlockItem {
    public SimpleBlockItem(Block pBlock, Properties properties) {
        super(pBlock, properties);
    }

    public SimpleBlockItem(Block pBlock, CreativeModeTab tab) {
        this(pBlock, new Item.Properties().m_41491_(tab));
    }

    public SimpleBlockItem(Block pBlock) {
        this(pBlock, TensuraCreativeTab.BLOCKS);
    }
}

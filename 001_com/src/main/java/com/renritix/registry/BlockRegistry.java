package com.renritix.registry;

import com.renritix.block.AlchemyFurnaceBlock;
import com.renritix.block.SpiritCharcoalOreBlock;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Blocks of the mod. The block items with the same names live in CultivationItems, and the
 * furnace's block entity type in BlockEntityRegistry.
 */
public class BlockRegistry {
    /**
     * The namespace is the mod id; each name below becomes renritix:<name>, and the matching block
     * items must use the same names.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, "renritix");

    // 炼丹炉
    public static final DeferredHolder<Block, Block> ALCHEMY_FURNACE =
            BLOCKS.register("alchemy_furnace", AlchemyFurnaceBlock::new);

    /**
     * The ore drops its charcoal in code (SpiritCharcoalOreBlock.getDrops); the deepslate
     * variant is only harder to break, as vanilla deepslate ores are.
     */
    public static final DeferredHolder<Block, Block> SPIRIT_CHARCOAL_ORE =
            BLOCKS.register("spirit_charcoal_ore", () -> new SpiritCharcoalOreBlock(BlockBehaviour.Properties.of()
                    .strength(3.0F, 3.0F)
                    .requiresCorrectToolForDrops()));

    /**
     * Hardness 4.5 is 1.5 times the plain ore's 3.0, while blast resistance stays at 3.0 for both.
     * Without the correct tool, neither ore drops anything.
     */
    public static final DeferredHolder<Block, Block> DEEPSLATE_SPIRIT_CHARCOAL_ORE =
            BLOCKS.register("deepslate_spirit_charcoal_ore", () -> new SpiritCharcoalOreBlock(BlockBehaviour.Properties.of()
                    .strength(4.5F, 3.0F)
                    .requiresCorrectToolForDrops()));

    /**
     * Call once with the mod event bus; the holders above resolve only after the block registry
     * event.
     */
    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
    }
}

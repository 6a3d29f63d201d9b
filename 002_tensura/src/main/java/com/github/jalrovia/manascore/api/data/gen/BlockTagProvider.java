/*
 * Writes block tags for data generation: a subclass fills them in generate, which runs when the
 * provider builds its tags. Helpers drop registered blocks into the vanilla tool tags, the stone,
 * iron and diamond tier tags or the Forge netherite tag, or put blocks into a sub tag nested under
 * a parent. Every helper goes through the tag builder for its key, so calling one twice adds to
 * the tag rather than replacing it.
 */
package com.github.jalrovia.manascore.api.data.gen;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.Tags;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.registries.RegistryObject;

/**
 * A block tags provider with shortcuts for the tool tags: which tool mines a block and which tier
 * it needs.
 */
public abstract class BlockTagProvider extends TagsProvider<Block> {
    /**
     * Keys are built in the minecraft namespace, so these name the vanilla tags, such as
     * minecraft:mineable/pickaxe.
     */
    private static final TagKey<Block> MINEABLE_WITH_PICKAXE = vanilla("mineable/pickaxe");
    private static final TagKey<Block> MINEABLE_WITH_AXE = vanilla("mineable/axe");
    private static final TagKey<Block> MINEABLE_WITH_SHOVEL = vanilla("mineable/shovel");
    private static final TagKey<Block> MINEABLE_WITH_HOE = vanilla("mineable/hoe");
    private static final TagKey<Block> NEEDS_STONE_TOOL = vanilla("needs_stone_tool");
    private static final TagKey<Block> NEEDS_IRON_TOOL = vanilla("needs_iron_tool");
    private static final TagKey<Block> NEEDS_DIAMOND_TOOL = vanilla("needs_diamond_tool");

    protected BlockTagProvider(GatherDataEvent event, String modId) {
        super(event.getGenerator(), Registries.BLOCK, modId, event.getExistingFileHelper());
    }

    /**
     * Fills the tags.
     */
    protected abstract void generate();

    @Override
    protected void m_6577_() {
        this.generate();
    }

    @SafeVarargs
    protected final void mineableWithPickaxe(RegistryObject<? extends Block>... blocks) {
        this.add(MINEABLE_WITH_PICKAXE, blocks);
    }

    @SafeVarargs
    protected final void mineableWithAxe(RegistryObject<? extends Block>... blocks) {
        this.add(MINEABLE_WITH_AXE, blocks);
    }

    @SafeVarargs
    protected final void mineableWithShovel(RegistryObject<? extends Block>... blocks) {
        this.add(MINEABLE_WITH_SHOVEL, blocks);
    }

    @SafeVarargs
    protected final void mineableWithHoe(RegistryObject<? extends Block>... blocks) {
        this.add(MINEABLE_WITH_HOE, blocks);
    }

    @SafeVarargs
    protected final void needsStoneTool(RegistryObject<? extends Block>... blocks) {
        this.add(NEEDS_STONE_TOOL, blocks);
    }

    @SafeVarargs
    protected final void needsIronTool(RegistryObject<? extends Block>... blocks) {
        this.add(NEEDS_IRON_TOOL, blocks);
    }

    @SafeVarargs
    protected final void needsDiamondTool(RegistryObject<? extends Block>... blocks) {
        this.add(NEEDS_DIAMOND_TOOL, blocks);
    }

    /**
     * The netherite tier comes from Forge's common tag, not from a minecraft key like the other
     * tiers.
     */
    @SafeVarargs
    protected final void needsNetheriteTool(RegistryObject<? extends Block>... blocks) {
        this.add(Tags.Blocks.NEEDS_NETHERITE_TOOL, blocks);
    }

    /**
     * Puts the blocks into the sub tag and the sub tag into its parent, such as one ore into
     * forge:ores.
     */
    protected void subTag(TagKey<Block> parent, TagKey<Block> sub, Block... blocks) {
        // The parent gets the sub tag as a reference, not the blocks themselves, so blocks added
        // to the sub tag later also count for the parent.
        this.m_206424_(sub).m_126584_(blocks);
        this.m_206424_(parent).m_206428_(sub);
    }

    private void add(TagKey<Block> tag, RegistryObject<? extends Block>[] blocks) {
        TagAppender<Block> appender = this.m_206424_(tag);
        // Each RegistryObject is resolved here, so helpers must run after the blocks are
        // registered; get on an unfilled object throws.
        for (RegistryObject<? extends Block> block : blocks) appender.m_126582_(block.get());
    }

    private static TagKey<Block> vanilla(String path) {
        return TagKey.m_203882_(Registries.BLOCK, new ResourceLocation("minecraft", path));
    }
}

/*
 * Fills block tags for data generation: the constructor hands the GatherDataEvent and the string
 * "tensura" to BlockTagProvider, and the one override, generate(), sets down all of this
 * provider's tag contents. Each statement opens a builder with m_206424_ for one tag key, then
 * gives it either a single resolved Block (m_126582_), a Block array (m_126584_) or another tag
 * key (m_206428_). Other statements go through the inherited helpers mineableWith*, needs*Tool and
 * subTag, which are passed the registry objects themselves rather than resolved blocks. Many mod
 * tags are built by nesting, so a block placed in a vanilla tag key early in the method reaches
 * several mod tags later through those references. Most entries call get() on TensuraBlocks and
 * TensuraBlockEntities.Blocks objects while generate() runs, so those blocks must already be
 * registered by then.
 */
package com.github.jalrovia.tensura.data.gen;

import com.github.jalrovia.manascore.api.data.gen.BlockTagProvider;
import com.github.jalrovia.tensura.data.TensuraTags;
import com.github.jalrovia.tensura.registry.blocks.TensuraBlockEntities;
import com.github.jalrovia.tensura.registry.blocks.TensuraBlocks;

import java.util.function.Supplier;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.Tags;
import net.minecraftforge.data.event.GatherDataEvent;

/**
 * Holds no fields of its own; everything it produces goes through calls on this that are inherited
 * from BlockTagProvider.
 */
public class TensuraBlockTagProvider extends BlockTagProvider {
    /**
     * Takes the data-gathering event and forwards it with the fixed string "tensura"; nothing else
     * is set up here, so the provider does no work until generate() runs.
     */
    public TensuraBlockTagProvider(GatherDataEvent gatherDataEvent) {
        super(gatherDataEvent, "tensura");
    }

    /**
     * Overrides the parent's hook as one long run of independent statements. Entries given a tag
     * key are stored as references, not copied, so the order in which tags are filled here does
     * not change the result. For example, LABYRINTH_BLOCKS is referenced by BOSS_IMMUNE and the
     * skill tags well before its own members are listed at the very end.
     */
    @Override
    protected void generate() {
        // The same eight palm and sakura log and wood blocks, stripped variants included, go into
        // two different vanilla tag keys here and in the next statement, so both lists must change
        // together. f_13106_ is later nested into BREAKABLE_BY_MONSTER, MOBS_SPAWNABLE_ON and
        // SKILL_SMELT_EASY, so these eight blocks reach those mod tags too.
        this.m_206424_(BlockTags.f_13106_).m_126584_(new Block[]{TensuraBlocks.PALM_LOG.get(), TensuraBlocks.SAKURA_LOG.get(), TensuraBlocks.STRIPPED_PALM_LOG.get(), TensuraBlocks.STRIPPED_SAKURA_LOG.get(), TensuraBlocks.PALM_WOOD.get(), TensuraBlocks.SAKURA_WOOD.get(), TensuraBlocks.STRIPPED_PALM_WOOD.get(), TensuraBlocks.STRIPPED_SAKURA_WOOD.get()});
        this.m_206424_(BlockTags.f_13105_).m_126584_(new Block[]{TensuraBlocks.PALM_LOG.get(), TensuraBlocks.SAKURA_LOG.get(), TensuraBlocks.STRIPPED_PALM_LOG.get(), TensuraBlocks.STRIPPED_SAKURA_LOG.get(), TensuraBlocks.PALM_WOOD.get(), TensuraBlocks.SAKURA_WOOD.get(), TensuraBlocks.STRIPPED_PALM_WOOD.get(), TensuraBlocks.STRIPPED_SAKURA_WOOD.get()});
        // Unlike the two statements above, this lists only the two unstripped logs, so stripped
        // logs and all wood blocks stay out of this tag.
        this.m_206424_(BlockTags.f_215839_).m_126584_(new Block[]{TensuraBlocks.PALM_LOG.get(), TensuraBlocks.SAKURA_LOG.get()});
        // The two leaf blocks go into f_13035_, which BREAKABLE_BY_MONSTER, MOBS_SPAWNABLE_ON and
        // SKILL_SMELT_EASY later include as a whole. Palm and sakura leaves therefore count for
        // those mod tags without being named there.
        this.m_206424_(BlockTags.f_13035_).m_126584_(new Block[]{TensuraBlocks.PALM_LEAVES.get(), TensuraBlocks.SAKURA_LEAVES.get()});
        // From here through the pressure plates, each wooden shape gets its own vanilla tag key
        // with exactly one palm and one sakura block. A new wood type needs an entry in each of
        // these statements as well as in the axe list below.
        this.m_206424_(BlockTags.f_13090_).m_126584_(new Block[]{TensuraBlocks.PALM_PLANKS.get(), TensuraBlocks.SAKURA_PLANKS.get()});
        this.m_206424_(BlockTags.f_13104_).m_126584_(new Block[]{TensuraBlocks.PALM_SAPLING.get(), TensuraBlocks.SAKURA_SAPLING.get()});
        this.m_206424_(BlockTags.f_13096_).m_126584_(new Block[]{TensuraBlocks.PALM_STAIRS.get(), TensuraBlocks.SAKURA_STAIRS.get()});
        this.m_206424_(BlockTags.f_13097_).m_126584_(new Block[]{TensuraBlocks.PALM_SLAB.get(), TensuraBlocks.SAKURA_SLAB.get()});
        this.m_206424_(BlockTags.f_13095_).m_126584_(new Block[]{TensuraBlocks.PALM_DOOR.get(), TensuraBlocks.SAKURA_DOOR.get()});
        this.m_206424_(BlockTags.f_13102_).m_126584_(new Block[]{TensuraBlocks.PALM_TRAPDOOR.get(), TensuraBlocks.SAKURA_TRAPDOOR.get()});
        this.m_206424_(BlockTags.f_13098_).m_126584_(new Block[]{TensuraBlocks.PALM_FENCE.get(), TensuraBlocks.SAKURA_FENCE.get()});
        this.m_206424_(BlockTags.f_13055_).m_126584_(new Block[]{TensuraBlocks.PALM_FENCE_GATE.get(), TensuraBlocks.SAKURA_FENCE_GATE.get()});
        this.m_206424_(BlockTags.f_13092_).m_126584_(new Block[]{TensuraBlocks.PALM_BUTTON.get(), TensuraBlocks.SAKURA_BUTTON.get()});
        this.m_206424_(BlockTags.f_13100_).m_126584_(new Block[]{TensuraBlocks.PALM_PRESSURE_PLATE.get(), TensuraBlocks.SAKURA_PRESSURE_PLATE.get()});
        // Sign blocks come from TensuraBlockEntities.Blocks rather than TensuraBlocks, with
        // standing and wall variants in separate tags; neither sign is passed to the axe helper
        // further down.
        this.m_206424_(BlockTags.f_13066_).m_126584_(new Block[]{TensuraBlockEntities.Blocks.PALM_STANDING_SIGN.get(), TensuraBlockEntities.Blocks.SAKURA_STANDING_SIGN.get()});
        this.m_206424_(BlockTags.f_13067_).m_126584_(new Block[]{TensuraBlockEntities.Blocks.PALM_WALL_SIGN.get(), TensuraBlockEntities.Blocks.SAKURA_WALL_SIGN.get()});
        // Stone-like stairs include webbed cobblestone and stone brick, the three magic crystal
        // qualities in block and brick form, and two sarasa sandstone variants. Cut sarasa
        // sandstone has no stairs entry here or anywhere else in this method.
        this.m_206424_(BlockTags.f_13030_).m_126584_(new Block[]{TensuraBlocks.WEBBED_COBBLESTONE_STAIRS.get(), TensuraBlocks.WEBBED_STONE_BRICK_STAIRS.get(), TensuraBlocks.LOW_QUALITY_MAGIC_CRYSTAL_STAIRS.get(), TensuraBlocks.MEDIUM_QUALITY_MAGIC_CRYSTAL_STAIRS.get(), TensuraBlocks.HIGH_QUALITY_MAGIC_CRYSTAL_STAIRS.get(), TensuraBlocks.LOW_QUALITY_MAGIC_CRYSTAL_BRICK_STAIRS.get(), TensuraBlocks.MEDIUM_QUALITY_MAGIC_CRYSTAL_BRICK_STAIRS.get(), TensuraBlocks.HIGH_QUALITY_MAGIC_CRYSTAL_BRICK_STAIRS.get(), TensuraBlocks.SARASA_SANDSTONE_STAIRS.get(), TensuraBlocks.SMOOTH_SARASA_SANDSTONE_STAIRS.get()});
        // Slab counterpart of the stairs statement, with one extra entry,
        // CUT_SARASA_SANDSTONE_SLAB, since cut sandstone has a slab but no stairs in this method.
        this.m_206424_(BlockTags.f_13031_).m_126584_(new Block[]{TensuraBlocks.WEBBED_COBBLESTONE_SLAB.get(), TensuraBlocks.WEBBED_STONE_BRICK_SLAB.get(), TensuraBlocks.LOW_QUALITY_MAGIC_CRYSTAL_SLAB.get(), TensuraBlocks.MEDIUM_QUALITY_MAGIC_CRYSTAL_SLAB.get(), TensuraBlocks.HIGH_QUALITY_MAGIC_CRYSTAL_SLAB.get(), TensuraBlocks.LOW_QUALITY_MAGIC_CRYSTAL_BRICK_SLAB.get(), TensuraBlocks.MEDIUM_QUALITY_MAGIC_CRYSTAL_BRICK_SLAB.get(), TensuraBlocks.HIGH_QUALITY_MAGIC_CRYSTAL_BRICK_SLAB.get(), TensuraBlocks.SARASA_SANDSTONE_SLAB.get(), TensuraBlocks.CUT_SARASA_SANDSTONE_SLAB.get(), TensuraBlocks.SMOOTH_SARASA_SANDSTONE_SLAB.get()});
        // Walls are listed only for the two webbed blocks, the three crystal brick qualities and
        // plain sarasa sandstone, so this list is shorter than the stair and slab ones.
        this.m_206424_(BlockTags.f_13032_).m_126584_(new Block[]{TensuraBlocks.WEBBED_COBBLESTONE_WALL.get(), TensuraBlocks.WEBBED_STONE_BRICK_WALL.get(), TensuraBlocks.LOW_QUALITY_MAGIC_CRYSTAL_BRICK_WALL.get(), TensuraBlocks.MEDIUM_QUALITY_MAGIC_CRYSTAL_BRICK_WALL.get(), TensuraBlocks.HIGH_QUALITY_MAGIC_CRYSTAL_BRICK_WALL.get(), TensuraBlocks.SARASA_SANDSTONE_WALL.get()});
        // From here the statements that name one block use m_126582_ with a single resolved block
        // instead of a Block array.
        this.m_206424_(BlockTags.f_13081_).m_126582_(TensuraBlocks.UNLIT_TORCH.get());
        // SARASA_SAND enters f_13029_, a key later nested into MOBS_SPAWNABLE_ON,
        // DIGGABLE_BY_MONSTER and EARTH_MANIPULATING, and through EARTH_MANIPULATING into
        // EARTH_DOMINATING and SKILL_BREAK_EASY. This single statement therefore decides the
        // sand's membership in all five.
        this.m_206424_(BlockTags.f_13029_).m_126582_(TensuraBlocks.SARASA_SAND.get());
        this.m_206424_(BlockTags.f_13073_).m_126582_(TensuraBlocks.HIPOKUTE_GRASS.get());
        this.m_206424_(BlockTags.f_13038_).m_126582_(TensuraBlocks.THATCH_BED.get());
        // Tool helpers receive the registry objects without get(), so resolving them is left to
        // the parent. Every block given a tier in the needs*Tool calls below also appears in this
        // pickaxe list. Blocks such as ORC_DISASTER_HEAD and the webbed stones are pickaxe-mined
        // but get no tier call.
        this.mineableWithPickaxe(TensuraBlocks.ORC_DISASTER_HEAD, TensuraBlocks.MAGIC_ORE, TensuraBlocks.DEEPSLATE_MAGIC_ORE, TensuraBlocks.MAGIC_ORE_BLOCK, TensuraBlocks.LOW_MAGISTEEL_BLOCK, TensuraBlocks.HIGH_MAGISTEEL_BLOCK, TensuraBlocks.PURE_MAGISTEEL_BLOCK, TensuraBlocks.ADAMANTITE_BLOCK, TensuraBlocks.HIHIIROKANE_BLOCK, TensuraBlocks.MITHRIL_BLOCK, TensuraBlocks.ORICHALCUM_BLOCK, TensuraBlocks.RAW_SILVER_BLOCK, TensuraBlocks.SILVER_BLOCK, TensuraBlocks.DEEPSLATE_SILVER_ORE, TensuraBlocks.SILVER_ORE, TensuraBlocks.STONE_BRICK_MAGIC_ENGINE, TensuraBlocks.BRICK_MAGIC_ENGINE, TensuraBlockEntities.Blocks.KILN, TensuraBlocks.SMITHING_BENCH, TensuraBlocks.LOW_QUALITY_MAGIC_CRYSTAL_BLOCK, TensuraBlocks.LOW_QUALITY_MAGIC_CRYSTAL_STAIRS, TensuraBlocks.LOW_QUALITY_MAGIC_CRYSTAL_SLAB, TensuraBlocks.LOW_QUALITY_MAGIC_CRYSTAL_BRICKS, TensuraBlocks.LOW_QUALITY_MAGIC_CRYSTAL_BRICK_STAIRS, TensuraBlocks.LOW_QUALITY_MAGIC_CRYSTAL_BRICK_SLAB, TensuraBlocks.MEDIUM_QUALITY_MAGIC_CRYSTAL_BLOCK, TensuraBlocks.MEDIUM_QUALITY_MAGIC_CRYSTAL_STAIRS, TensuraBlocks.MEDIUM_QUALITY_MAGIC_CRYSTAL_SLAB, TensuraBlocks.MEDIUM_QUALITY_MAGIC_CRYSTAL_BRICKS, TensuraBlocks.MEDIUM_QUALITY_MAGIC_CRYSTAL_BRICK_STAIRS, TensuraBlocks.MEDIUM_QUALITY_MAGIC_CRYSTAL_BRICK_SLAB, TensuraBlocks.HIGH_QUALITY_MAGIC_CRYSTAL_BLOCK, TensuraBlocks.HIGH_QUALITY_MAGIC_CRYSTAL_STAIRS, TensuraBlocks.HIGH_QUALITY_MAGIC_CRYSTAL_SLAB, TensuraBlocks.HIGH_QUALITY_MAGIC_CRYSTAL_BRICKS, TensuraBlocks.HIGH_QUALITY_MAGIC_CRYSTAL_BRICK_STAIRS, TensuraBlocks.HIGH_QUALITY_MAGIC_CRYSTAL_BRICK_SLAB, TensuraBlocks.LOW_QUALITY_MAGIC_CRYSTAL_BRICK_WALL, TensuraBlocks.MEDIUM_QUALITY_MAGIC_CRYSTAL_BRICK_WALL, TensuraBlocks.HIGH_QUALITY_MAGIC_CRYSTAL_BRICK_WALL, TensuraBlocks.CHISELED_LOW_QUALITY_MAGIC_CRYSTAL_BRICKS, TensuraBlocks.CHISELED_MEDIUM_QUALITY_MAGIC_CRYSTAL_BRICKS, TensuraBlocks.CHISELED_HIGH_QUALITY_MAGIC_CRYSTAL_BRICKS, TensuraBlocks.WEBBED_COBBLESTONE, TensuraBlocks.WEBBED_COBBLESTONE_SLAB, TensuraBlocks.WEBBED_COBBLESTONE_STAIRS, TensuraBlocks.WEBBED_COBBLESTONE_WALL, TensuraBlocks.WEBBED_STONE_BRICKS, TensuraBlocks.WEBBED_STONE_BRICK_SLAB, TensuraBlocks.WEBBED_STONE_BRICK_STAIRS, TensuraBlocks.WEBBED_STONE_BRICK_WALL, TensuraBlocks.SARASA_SANDSTONE, TensuraBlocks.SARASA_SANDSTONE_STAIRS, TensuraBlocks.SARASA_SANDSTONE_SLAB, TensuraBlocks.SARASA_SANDSTONE_WALL, TensuraBlocks.CUT_SARASA_SANDSTONE, TensuraBlocks.CUT_SARASA_SANDSTONE_SLAB, TensuraBlocks.CHISELED_SARASA_SANDSTONE, TensuraBlocks.SMOOTH_SARASA_SANDSTONE, TensuraBlocks.SMOOTH_SARASA_SANDSTONE_SLAB, TensuraBlocks.SMOOTH_SARASA_SANDSTONE_STAIRS);
        // The axe list covers each palm and sakura block that has a wooden shape tag above;
        // saplings, leaves and signs are not in it.
        this.mineableWithAxe(TensuraBlocks.PALM_DOOR, TensuraBlocks.PALM_LOG, TensuraBlocks.PALM_WOOD,
                TensuraBlocks.STRIPPED_PALM_LOG, TensuraBlocks.STRIPPED_PALM_WOOD, TensuraBlocks.PALM_PLANKS, TensuraBlocks.PALM_SLAB, TensuraBlocks.PALM_STAIRS, TensuraBlocks.PALM_TRAPDOOR, TensuraBlocks.PALM_FENCE, TensuraBlocks.PALM_FENCE_GATE, TensuraBlocks.PALM_BUTTON,
                TensuraBlocks.PALM_PRESSURE_PLATE, TensuraBlocks.SAKURA_DOOR, TensuraBlocks.SAKURA_LOG, TensuraBlocks.SAKURA_WOOD, TensuraBlocks.STRIPPED_SAKURA_LOG, TensuraBlocks.STRIPPED_SAKURA_WOOD, TensuraBlocks.SAKURA_PLANKS, TensuraBlocks.SAKURA_SLAB, TensuraBlocks.SAKURA_STAIRS, TensuraBlocks.SAKURA_TRAPDOOR, TensuraBlocks.SAKURA_FENCE, TensuraBlocks.SAKURA_FENCE_GATE, TensuraBlocks.SAKURA_BUTTON, TensuraBlocks.SAKURA_PRESSURE_PLATE);

        // SARASA_SAND is the only block passed to the shovel helper, and it is not in any tier
        // call.
        this.mineableWithShovel(TensuraBlocks.SARASA_SAND);
        // SPIDER_EGG and CHARYBDIS_CORE go to the hoe helper. CHARYBDIS_CORE also appears in the
        // two vanilla tag keys below and in SKILL_UNBREAKABLE and SKILL_UNOBTAINABLE.
        this.mineableWithHoe(TensuraBlocks.SPIDER_EGG, TensuraBlocks.CHARYBDIS_CORE);

        // Unlike the four tool helpers around it, the sickle tag is filled directly through
        // m_206424_ with resolved blocks: the three thatch shapes plus four vanilla Blocks
        // constants.
        this.m_206424_(TensuraTags.Blocks.MINEABLE_WITH_SICKLE).m_126584_(new Block[]{
                TensuraBlocks.THATCH_BLOCK.get(),
                TensuraBlocks.THATCH_SLAB.get(),
                TensuraBlocks.THATCH_STAIRS.get(),
                Blocks.f_50034_,
                Blocks.f_50359_,
                Blocks.f_50038_,
                Blocks.f_50037_
        });

        // The netherite tier takes the magic ores and their raw block, plus every metal storage
        // block except silver. The silver blocks and ores sit in the iron and stone tiers further
        // down.
        this.needsNetheriteTool(TensuraBlocks.MAGIC_ORE_BLOCK, TensuraBlocks.DEEPSLATE_MAGIC_ORE,
                TensuraBlocks.MAGIC_ORE, TensuraBlocks.LOW_MAGISTEEL_BLOCK, TensuraBlocks.HIGH_MAGISTEEL_BLOCK,
                TensuraBlocks.PURE_MAGISTEEL_BLOCK, TensuraBlocks.MITHRIL_BLOCK, TensuraBlocks.ORICHALCUM_BLOCK,
                TensuraBlocks.ADAMANTITE_BLOCK, TensuraBlocks.HIHIIROKANE_BLOCK);

        // Diamond pairs with the whole high-quality magic crystal family, iron with the medium
        // family and stone with the low family, so crystal quality maps one to one onto tool tier.
        // Each family lists the same eight shapes, from the block through the chiseled bricks. The
        // kiln and both magic engines also sit in this tier.
        this.needsDiamondTool(TensuraBlockEntities.Blocks.KILN, TensuraBlocks.MAGIC_ORE_BLOCK, TensuraBlocks.DEEPSLATE_MAGIC_ORE,
                TensuraBlocks.MAGIC_ORE, TensuraBlocks.STONE_BRICK_MAGIC_ENGINE, TensuraBlocks.BRICK_MAGIC_ENGINE, TensuraBlocks.HIGH_QUALITY_MAGIC_CRYSTAL_BLOCK, TensuraBlocks.HIGH_QUALITY_MAGIC_CRYSTAL_STAIRS, TensuraBlocks.HIGH_QUALITY_MAGIC_CRYSTAL_SLAB, TensuraBlocks.HIGH_QUALITY_MAGIC_CRYSTAL_BRICKS, TensuraBlocks.HIGH_QUALITY_MAGIC_CRYSTAL_BRICK_STAIRS, TensuraBlocks.HIGH_QUALITY_MAGIC_CRYSTAL_BRICK_SLAB, TensuraBlocks.HIGH_QUALITY_MAGIC_CRYSTAL_BRICK_WALL, TensuraBlocks.CHISELED_HIGH_QUALITY_MAGIC_CRYSTAL_BRICKS);

        // DEEPSLATE_SILVER_ORE needs iron, while plain SILVER_ORE below needs only stone.
        this.needsIronTool(TensuraBlocks.DEEPSLATE_SILVER_ORE, TensuraBlocks.SMITHING_BENCH, TensuraBlocks.MEDIUM_QUALITY_MAGIC_CRYSTAL_BLOCK, TensuraBlocks.MEDIUM_QUALITY_MAGIC_CRYSTAL_STAIRS, TensuraBlocks.MEDIUM_QUALITY_MAGIC_CRYSTAL_SLAB, TensuraBlocks.MEDIUM_QUALITY_MAGIC_CRYSTAL_BRICKS, TensuraBlocks.MEDIUM_QUALITY_MAGIC_CRYSTAL_BRICK_STAIRS, TensuraBlocks.MEDIUM_QUALITY_MAGIC_CRYSTAL_BRICK_SLAB, TensuraBlocks.MEDIUM_QUALITY_MAGIC_CRYSTAL_BRICK_WALL, TensuraBlocks.CHISELED_MEDIUM_QUALITY_MAGIC_CRYSTAL_BRICKS);

        // The stone tier covers silver ore, the silver block and the raw silver block, the
        // low-quality crystal family and the full sarasa sandstone set.
        this.needsStoneTool(TensuraBlocks.SILVER_ORE, TensuraBlocks.SILVER_BLOCK, TensuraBlocks.RAW_SILVER_BLOCK, TensuraBlocks.LOW_QUALITY_MAGIC_CRYSTAL_BLOCK, TensuraBlocks.LOW_QUALITY_MAGIC_CRYSTAL_STAIRS, TensuraBlocks.LOW_QUALITY_MAGIC_CRYSTAL_SLAB, TensuraBlocks.LOW_QUALITY_MAGIC_CRYSTAL_BRICKS, TensuraBlocks.LOW_QUALITY_MAGIC_CRYSTAL_BRICK_STAIRS, TensuraBlocks.LOW_QUALITY_MAGIC_CRYSTAL_BRICK_SLAB, TensuraBlocks.LOW_QUALITY_MAGIC_CRYSTAL_BRICK_WALL, TensuraBlocks.CHISELED_LOW_QUALITY_MAGIC_CRYSTAL_BRICKS, TensuraBlocks.SARASA_SANDSTONE, TensuraBlocks.SARASA_SANDSTONE_STAIRS, TensuraBlocks.SARASA_SANDSTONE_SLAB, TensuraBlocks.SARASA_SANDSTONE_WALL, TensuraBlocks.CUT_SARASA_SANDSTONE, TensuraBlocks.CUT_SARASA_SANDSTONE_SLAB, TensuraBlocks.CHISELED_SARASA_SANDSTONE, TensuraBlocks.SMOOTH_SARASA_SANDSTONE, TensuraBlocks.SMOOTH_SARASA_SANDSTONE_SLAB, TensuraBlocks.SMOOTH_SARASA_SANDSTONE_STAIRS);

        // This and the next statement give two vanilla tag keys the same contents: CHARYBDIS_CORE
        // plus a reference to LABYRINTH_BLOCKS, whose members are listed only at the end of the
        // method. Because that entry is a reference, filling it later still counts here.
        this.m_206424_(BlockTags.f_13069_).m_126582_(TensuraBlocks.CHARYBDIS_CORE.get()).m_206428_(TensuraTags.Blocks.LABYRINTH_BLOCKS);


        // f_13070_ is the key of this pair that BOSS_IMMUNE nests further down, which makes
        // CHARYBDIS_CORE a member of BOSS_IMMUNE through this statement.
        this.m_206424_(BlockTags.f_13070_).m_126582_(TensuraBlocks.CHARYBDIS_CORE.get()).m_206428_(TensuraTags.Blocks.LABYRINTH_BLOCKS);

        // The refined metal storage blocks share one vanilla tag key: silver, the three magisteel
        // grades, mithril, orichalcum, adamantite and hihiirokane. RAW_SILVER_BLOCK and
        // MAGIC_ORE_BLOCK are left out of it.
        this.m_206424_(BlockTags.f_13079_).m_126584_(new Block[]{TensuraBlocks.SILVER_BLOCK.get(),
                TensuraBlocks.LOW_MAGISTEEL_BLOCK.get(), TensuraBlocks.HIGH_MAGISTEEL_BLOCK.get(),
                TensuraBlocks.PURE_MAGISTEEL_BLOCK.get(), TensuraBlocks.MITHRIL_BLOCK.get(),
                TensuraBlocks.ORICHALCUM_BLOCK.get(), TensuraBlocks.ADAMANTITE_BLOCK.get(),
                TensuraBlocks.HIHIIROKANE_BLOCK.get()});

        // Forge's ore tags are split by host rock: stone-hosted ores go here and deepslate-hosted
        // ores go in the next statement, each with one silver and one magic ore.
        this.m_206424_(Tags.Blocks.ORES_IN_GROUND_STONE).m_126584_(new Block[]{
                TensuraBlocks.SILVER_ORE.get(), TensuraBlocks.MAGIC_ORE.get()});

        this.m_206424_(Tags.Blocks.ORES_IN_GROUND_DEEPSLATE).m_126584_(new Block[]{
                TensuraBlocks.DEEPSLATE_SILVER_ORE.get(), TensuraBlocks.DEEPSLATE_MAGIC_ORE.get()});

        // ORES_SILVER, and ORES_MAGIC further down, each take the stone and the deepslate variant
        // of one ore.
        this.m_206424_(TensuraTags.Blocks.ORES_SILVER).m_126584_(new Block[]{
                TensuraBlocks.SILVER_ORE.get(), TensuraBlocks.DEEPSLATE_SILVER_ORE.get()});

        // Silver has separate storage tags for the refined block and the raw block, with one block
        // each.
        this.m_206424_(TensuraTags.Blocks.STORAGE_BLOCKS_SILVER).m_126582_(TensuraBlocks.SILVER_BLOCK.get());
        this.m_206424_(TensuraTags.Blocks.STORAGE_BLOCKS_RAW_SILVER).m_126582_(TensuraBlocks.RAW_SILVER_BLOCK.get());

        this.m_206424_(TensuraTags.Blocks.ORES_MAGIC).m_126584_(new Block[]{
                TensuraBlocks.MAGIC_ORE.get(), TensuraBlocks.DEEPSLATE_MAGIC_ORE.get()});

        // STORAGE_BLOCKS_MAGIC holds the three magisteel grades, while its raw counterpart in the
        // next statement holds MAGIC_ORE_BLOCK alone.
        this.m_206424_(TensuraTags.Blocks.STORAGE_BLOCKS_MAGIC).m_126584_(new Block[]{
                TensuraBlocks.LOW_MAGISTEEL_BLOCK.get(), TensuraBlocks.HIGH_MAGISTEEL_BLOCK.get(),
                TensuraBlocks.PURE_MAGISTEEL_BLOCK.get()});

        this.m_206424_(TensuraTags.Blocks.STORAGE_BLOCKS_RAW_MAGIC).m_126582_(TensuraBlocks.MAGIC_ORE_BLOCK.get());

        // BOSS_IMMUNE holds no blocks directly. Through its two references it reaches
        // LABYRINTH_BLOCKS twice, once directly and once via f_13070_, and it reaches
        // CHARYBDIS_CORE through that vanilla key.
        this.m_206424_(TensuraTags.Blocks.BOSS_IMMUNE).m_206428_(TensuraTags.Blocks.LABYRINTH_BLOCKS).m_206428_(BlockTags.f_13070_);

        // MOBS_SPAWNABLE_ON is built mostly from vanilla tag references, several of which carry
        // mod blocks added earlier. f_13035_ brings the palm and sakura leaves, f_13106_ the log
        // and wood set, and f_13029_ SARASA_SAND. The closing array then lists individual vanilla
        // blocks.
        this.m_206424_(TensuraTags.Blocks.MOBS_SPAWNABLE_ON).m_206428_(BlockTags.f_13035_)
                .m_206428_(BlockTags.f_13106_)
                .m_206428_(BlockTags.f_198156_)
                .m_206428_(BlockTags.f_144274_)
                .m_206428_(BlockTags.f_13061_)
                .m_206428_(BlockTags.f_13029_)
                .m_206428_(BlockTags.f_144279_)
                .m_206428_(BlockTags.f_13062_)
                .m_206428_(BlockTags.f_13047_)
                .m_206428_(BlockTags.f_144279_)
                .m_126584_(new Block[]{
                        Blocks.f_50062_,
                        Blocks.f_50394_,
                        Blocks.f_50135_,
                        Blocks.f_50136_,
                        Blocks.f_50129_,
                        Blocks.f_49994_,
                        Blocks.f_220833_,
                        Blocks.f_220834_,
                        Blocks.f_49990_,
                        Blocks.f_50699_,
                        Blocks.f_50690_,
                        Blocks.f_50692_,
                        Blocks.f_50451_
                });

        // BREAKABLE_BY_MONSTER reuses the leaf and log keys, so it includes the mod's palm and
        // sakura leaves, logs and wood, plus five individual vanilla blocks.
        this.m_206424_(TensuraTags.Blocks.BREAKABLE_BY_MONSTER).m_206428_(BlockTags.f_13035_).m_206428_(BlockTags.f_13106_).m_126584_(new Block[]{Blocks.f_50571_, Blocks.f_50570_, Blocks.f_50182_, Blocks.f_50180_, Blocks.f_50181_});
        // DIGGABLE_BY_MONSTER combines vanilla tag keys with Forge's ORES, COBBLESTONE and STONE
        // tags. SARASA_SANDSTONE is the only mod block named directly, while SARASA_SAND arrives
        // through f_13029_.
        this.m_206424_(TensuraTags.Blocks.DIGGABLE_BY_MONSTER)
                .m_206428_(BlockTags.f_144274_)
                .m_206428_(BlockTags.f_13029_)
                .m_206428_(BlockTags.f_13061_)
                .m_206428_(BlockTags.f_13062_)
                .m_206428_(BlockTags.f_198156_)
                .m_206428_(Tags.Blocks.ORES)
                .m_206428_(Tags.Blocks.COBBLESTONE)
                .m_206428_(Tags.Blocks.STONE)
                .m_126584_(new Block[]{
                        Blocks.f_50440_,
                        Blocks.f_152481_,
                        Blocks.f_50093_,
                        Blocks.f_50706_,
                        Blocks.f_50062_,
                        Blocks.f_50394_,
                        Blocks.f_50129_,
                        Blocks.f_49994_,
                        TensuraBlocks.SARASA_SANDSTONE.get()
                });
        // WEB_REPLACABLE mixes three vanilla blocks with the FLOWERS and SAPLINGS mod tags, which
        // are filled a few statements later. Because they are added as references, editing those
        // two lists changes this tag as well.
        this.m_206424_(TensuraTags.Blocks.WEB_REPLACABLE).m_126584_(new Block[]{Blocks.f_50034_, Blocks.f_50359_, Blocks.f_50035_}).m_206428_(TensuraTags.Blocks.FLOWERS).m_206428_(TensuraTags.Blocks.SAPLINGS);
        // WEBBED_AVAILABLE lists two vanilla blocks and no mod blocks.
        this.m_206424_(TensuraTags.Blocks.WEBBED_AVAILABLE).m_126584_(new Block[]{Blocks.f_50652_, Blocks.f_50222_});
        // WEB_BLOCKS gathers one vanilla block with the mod's two sticky cobwebs, the spider egg,
        // the three web shapes and the eight webbed stone blocks. STICKY_COBWEB and
        // STICKY_STEEL_COBWEB also appear in TRAP_BLOCKS.
        this.m_206424_(TensuraTags.Blocks.WEB_BLOCKS).m_126584_(new Block[]{
                Blocks.f_50033_,
                TensuraBlocks.STICKY_COBWEB.get(),
                TensuraBlocks.STICKY_STEEL_COBWEB.get(),
                TensuraBlocks.SPIDER_EGG.get(),
                TensuraBlocks.WEB_BLOCK.get(),
                TensuraBlocks.WEB_STAIRS.get(),
                TensuraBlocks.WEB_SLAB.get(),
                TensuraBlocks.WEBBED_COBBLESTONE.get(),
                TensuraBlocks.WEBBED_COBBLESTONE_STAIRS.get(),
                TensuraBlocks.WEBBED_COBBLESTONE_SLAB.get(),
                TensuraBlocks.WEBBED_COBBLESTONE_WALL.get(),
                TensuraBlocks.WEBBED_STONE_BRICKS.get(),
                TensuraBlocks.WEBBED_STONE_BRICK_STAIRS.get(),
                TensuraBlocks.WEBBED_STONE_BRICK_SLAB.get(),
                TensuraBlocks.WEBBED_STONE_BRICK_WALL.get()
        });

        // SAPLINGS and FLOWERS are mod tags that list only vanilla blocks; the palm and sakura
        // saplings appear only in the vanilla sapling key near the top.
        this.m_206424_(TensuraTags.Blocks.SAPLINGS).m_126584_(new Block[]{Blocks.f_50747_, Blocks.f_50750_, Blocks.f_50570_, Blocks.f_50748_, Blocks.f_50749_, Blocks.f_50751_, Blocks.f_50746_});
        this.m_206424_(TensuraTags.Blocks.FLOWERS).m_126584_(new Block[]{Blocks.f_50355_, Blocks.f_50111_, Blocks.f_50112_, Blocks.f_50113_, Blocks.f_50114_, Blocks.f_50115_, Blocks.f_50120_, Blocks.f_50121_, Blocks.f_50071_, Blocks.f_50117_, Blocks.f_50119_, Blocks.f_50116_, Blocks.f_50118_});

        // BLACK_FIRE_SOURCE chains single-block entries over the same ten blocks given the
        // netherite tier above: both magic ores, MAGIC_ORE_BLOCK, and the metal storage blocks
        // except silver.
        this.m_206424_(TensuraTags.Blocks.BLACK_FIRE_SOURCE).m_126582_(TensuraBlocks.MAGIC_ORE.get())
                .m_126582_(TensuraBlocks.DEEPSLATE_MAGIC_ORE.get())
                .m_126582_(TensuraBlocks.MAGIC_ORE_BLOCK.get())
                .m_126582_(TensuraBlocks.LOW_MAGISTEEL_BLOCK.get())
                .m_126582_(TensuraBlocks.HIGH_MAGISTEEL_BLOCK.get())
                .m_126582_(TensuraBlocks.PURE_MAGISTEEL_BLOCK.get())
                .m_126582_(TensuraBlocks.MITHRIL_BLOCK.get())
                .m_126582_(TensuraBlocks.ORICHALCUM_BLOCK.get())
                .m_126582_(TensuraBlocks.ADAMANTITE_BLOCK.get())
                .m_126582_(TensuraBlocks.HIHIIROKANE_BLOCK.get());
        // HOLY_FIRE_SOURCE holds SILVER_BLOCK and MITHRIL_BLOCK, so MITHRIL_BLOCK belongs to both
        // fire-source tags.
        this.m_206424_(TensuraTags.Blocks.HOLY_FIRE_SOURCE).m_126582_(TensuraBlocks.SILVER_BLOCK.get())
                .m_126582_(TensuraBlocks.MITHRIL_BLOCK.get());

        // Each subTag call is given a Forge parent key, then a mod key, then the blocks. The
        // blocks passed match the ones already listed for ORES_SILVER and ORES_MAGIC.
        this.subTag(Tags.Blocks.ORES, TensuraTags.Blocks.ORES_SILVER, TensuraBlocks.SILVER_ORE.get(), TensuraBlocks.DEEPSLATE_SILVER_ORE.get());
        this.subTag(Tags.Blocks.ORES, TensuraTags.Blocks.ORES_MAGIC, TensuraBlocks.MAGIC_ORE.get(), TensuraBlocks.DEEPSLATE_MAGIC_ORE.get());

        // Only the two silver storage tags go through subTag; STORAGE_BLOCKS_MAGIC and
        // STORAGE_BLOCKS_RAW_MAGIC get no such call.
        this.subTag(Tags.Blocks.STORAGE_BLOCKS, TensuraTags.Blocks.STORAGE_BLOCKS_SILVER, TensuraBlocks.SILVER_BLOCK.get());
        this.subTag(Tags.Blocks.STORAGE_BLOCKS, TensuraTags.Blocks.STORAGE_BLOCKS_RAW_SILVER, TensuraBlocks.RAW_SILVER_BLOCK.get());

        // EARTH_MANIPULATING is the base of a nesting chain: EARTH_DOMINATING includes it, and
        // SKILL_BREAK_EASY includes EARTH_DOMINATING. A block added here, such as SARASA_SAND via
        // f_13029_, therefore lands in all three.
        this.m_206424_(TensuraTags.Blocks.EARTH_MANIPULATING)
                .m_206428_(BlockTags.f_144274_)
                .m_206428_(BlockTags.f_13029_)
                .m_126584_(new Block[]{
                        Blocks.f_50440_
                        , Blocks.f_49994_
                        , Blocks.f_50129_
                        , Blocks.f_50135_
                        , Blocks.f_50136_
                        , Blocks.f_50034_
                        , Blocks.f_50035_
                        , Blocks.f_50036_
                });

        // EARTH_DOMINATING widens the earth set with more vanilla tag keys, Forge's COBBLESTONE
        // and STONE tags, and three single vanilla blocks. Several of these keys also feed
        // DIGGABLE_BY_MONSTER, but the two tags are filled independently.
        this.m_206424_(TensuraTags.Blocks.EARTH_DOMINATING)
                .m_206428_(TensuraTags.Blocks.EARTH_MANIPULATING)
                .m_206428_(BlockTags.f_13061_)
                .m_206428_(BlockTags.f_13062_)
                .m_206428_(BlockTags.f_13077_)
                .m_206428_(BlockTags.f_13078_)
                .m_206428_(Tags.Blocks.COBBLESTONE)
                .m_206428_(Tags.Blocks.STONE)
                .m_206428_(BlockTags.f_198156_)
                .m_126584_(new Block[]{
                        Blocks.f_50062_
                        , Blocks.f_50394_
                        , Blocks.f_152497_
                });

        // TRAP_BLOCKS lists vanilla blocks plus the two sticky cobwebs. f_49991_ from this list
        // also sits in SKILL_UNBREAKABLE, f_152499_ in SKILL_UNOBTAINABLE, and f_50033_ in
        // WEB_BLOCKS.
        this.m_206424_(TensuraTags.Blocks.TRAP_BLOCKS).m_126584_(new Block[]{
                Blocks.f_49991_,
                Blocks.f_152588_,
                Blocks.f_50266_,
                Blocks.f_50267_,
                Blocks.f_152500_,
                Blocks.f_220858_,
                Blocks.f_152499_,
                Blocks.f_50033_,
                Blocks.f_50325_,
                TensuraBlocks.STICKY_COBWEB.get(),
                TensuraBlocks.STICKY_STEEL_COBWEB.get()
        });

        // TREASURE_BLOCKS holds three vanilla blocks and nothing else.
        this.m_206424_(TensuraTags.Blocks.TREASURE_BLOCKS)
                .m_126584_(new Block[]{Blocks.f_50618_,
                        Blocks.f_50087_,
                        Blocks.f_50265_
                });

        // SKILL_SMELT_EASY holds only tag references, among them the log and leaf keys that carry
        // the palm and sakura blocks.
        this.m_206424_(TensuraTags.Blocks.SKILL_SMELT_EASY)
                .m_206428_(BlockTags.f_13106_)
                .m_206428_(BlockTags.f_13035_)
                .m_206428_(BlockTags.f_144279_)
                .m_206428_(BlockTags.f_13047_);

        // SKILL_BREAK_EASY is the union of EARTH_DOMINATING and SKILL_SMELT_EASY, so it takes in
        // everything both chains reach, EARTH_MANIPULATING included.
        this.m_206424_(TensuraTags.Blocks.SKILL_BREAK_EASY)
                .m_206428_(TensuraTags.Blocks.EARTH_DOMINATING)
                .m_206428_(TensuraTags.Blocks.SKILL_SMELT_EASY);

        // SKILL_UNBREAKABLE starts like SKILL_UNOBTAINABLE, with LABYRINTH_BLOCKS plus
        // CHARYBDIS_CORE. Of its vanilla blocks, only f_49990_ and f_49991_ are missing from
        // SKILL_UNOBTAINABLE; the other fourteen appear in both.
        this.m_206424_(TensuraTags.Blocks.SKILL_UNBREAKABLE)
                .m_206428_(TensuraTags.Blocks.LABYRINTH_BLOCKS)
                .m_126582_(TensuraBlocks.CHARYBDIS_CORE.get())
                .m_126584_(new Block[]{
                        Blocks.f_50375_
                        , Blocks.f_152480_
                        , Blocks.f_49990_
                        , Blocks.f_49991_
                        , Blocks.f_50446_
                        , Blocks.f_50257_
                        , Blocks.f_50258_
                        , Blocks.f_50142_
                        , Blocks.f_50272_
                        , Blocks.f_50448_
                        , Blocks.f_50447_
                        , Blocks.f_50677_
                        , Blocks.f_50454_
                        , Blocks.f_50678_
                        , Blocks.f_50752_
                        , Blocks.f_220863_
                });

        // Beyond the entries it shares with SKILL_UNBREAKABLE, SKILL_UNOBTAINABLE adds f_152499_,
        // f_50085_ and f_50083_ and the mod's BLACK_FIRE and HOLY_FIRE blocks.
        this.m_206424_(TensuraTags.Blocks.SKILL_UNOBTAINABLE)
                .m_206428_(TensuraTags.Blocks.LABYRINTH_BLOCKS)
                .m_126582_(TensuraBlocks.CHARYBDIS_CORE.get())
                .m_126584_(new Block[]{
                        Blocks.f_152499_
                        , Blocks.f_50375_
                        , Blocks.f_152480_
                        , Blocks.f_220863_
                        , Blocks.f_50085_
                        , Blocks.f_50446_
                        , Blocks.f_50257_
                        , Blocks.f_50258_
                        , Blocks.f_50142_
                        , Blocks.f_50272_
                        , Blocks.f_50448_
                        , Blocks.f_50447_
                        , Blocks.f_50677_
                        , Blocks.f_50454_
                        , Blocks.f_50678_
                        , Blocks.f_50752_
                        , Blocks.f_50083_
                        , TensuraBlocks.BLACK_FIRE.get()
                        , TensuraBlocks.HOLY_FIRE.get()
                });

        // LABYRINTH_BLOCKS is filled last, yet the two vanilla keys near the top, BOSS_IMMUNE and
        // both skill tags all reference it, so every block listed here gains all of those
        // memberships. After the barrier, portal, path and crystal entries come six material
        // groups, each a full block, stair, slab and TL, TR, BL and BR variants, followed by the
        // lamps in unlit and lit forms.
        this.m_206424_(TensuraTags.Blocks.LABYRINTH_BLOCKS).m_126584_(new Block[]{
                TensuraBlocks.LABYRINTH_BARRIER_BLOCK.get(),
                TensuraBlocks.LABYRINTH_PORTAL.get(),
                TensuraBlocks.LABYRINTH_LIGHT_PATH.get(),
                TensuraBlocks.LABYRINTH_PRAYING_PATH.get(),
                TensuraBlocks.LABYRINTH_LIGHT_PATH_SLAB.get(),
                TensuraBlocks.LABYRINTH_LIGHT_PATH_STAIRS.get(),
                TensuraBlocks.LABYRINTH_CRYSTAL.get(),

                TensuraBlocks.LABYRINTH_BRICK.get(),
                TensuraBlocks.LABYRINTH_BRICK_STAIR.get(),
                TensuraBlocks.LABYRINTH_BRICK_SLAB.get(),
                TensuraBlocks.LABYRINTH_BRICK_TL.get(),
                TensuraBlocks.LABYRINTH_BRICK_TR.get(),
                TensuraBlocks.LABYRINTH_BRICK_BL.get(),
                TensuraBlocks.LABYRINTH_BRICK_BR.get(),

                TensuraBlocks.LABYRINTH_STONE.get(),
                TensuraBlocks.LABYRINTH_STONE_STAIR.get(),
                TensuraBlocks.LABYRINTH_STONE_SLAB.get(),
                TensuraBlocks.LABYRINTH_STONE_TL.get(),
                TensuraBlocks.LABYRINTH_STONE_TR.get(),
                TensuraBlocks.LABYRINTH_STONE_BL.get(),
                TensuraBlocks.LABYRINTH_STONE_BR.get(),

                TensuraBlocks.CREAM_LABYRINTH_BRICK.get(),
                TensuraBlocks.CREAM_LABYRINTH_BRICK_SLAB.get(),
                TensuraBlocks.CREAM_LABYRINTH_BRICK_STAIR.get(),
                TensuraBlocks.CREAM_LABYRINTH_BRICK_TL.get(),
                TensuraBlocks.CREAM_LABYRINTH_BRICK_TR.get(),
                TensuraBlocks.CREAM_LABYRINTH_BRICK_BL.get(),
                TensuraBlocks.CREAM_LABYRINTH_BRICK_BR.get(),

                TensuraBlocks.DARK_LABYRINTH_BRICK.get(),
                TensuraBlocks.DARK_LABYRINTH_BRICK_STAIR.get(),
                TensuraBlocks.DARK_LABYRINTH_BRICK_SLAB.get(),
                TensuraBlocks.DARK_LABYRINTH_BRICK_TL.get(),
                TensuraBlocks.DARK_LABYRINTH_BRICK_TR.get(),
                TensuraBlocks.DARK_LABYRINTH_BRICK_BL.get(),
                TensuraBlocks.DARK_LABYRINTH_BRICK_BR.get(),

                TensuraBlocks.CREAM_LABYRINTH_STONE.get(),
                TensuraBlocks.CREAM_LABYRINTH_STONE_SLAB.get(),
                TensuraBlocks.CREAM_LABYRINTH_STONE_STAIR.get(),
                TensuraBlocks.CREAM_LABYRINTH_STONE_TL.get(),
                TensuraBlocks.CREAM_LABYRINTH_STONE_TR.get(),
                TensuraBlocks.CREAM_LABYRINTH_STONE_BL.get(),
                TensuraBlocks.CREAM_LABYRINTH_STONE_BR.get(),

                TensuraBlocks.DARK_LABYRINTH_STONE.get(),
                TensuraBlocks.DARK_LABYRINTH_STONE_STAIR.get(),
                TensuraBlocks.DARK_LABYRINTH_STONE_SLAB.get(),
                TensuraBlocks.DARK_LABYRINTH_STONE_TL.get(),
                TensuraBlocks.DARK_LABYRINTH_STONE_TR.get(),
                TensuraBlocks.DARK_LABYRINTH_STONE_BL.get(),
                TensuraBlocks.DARK_LABYRINTH_STONE_BR.get(),

                TensuraBlocks.LABYRINTH_LAMP.get(),
                TensuraBlocks.LABYRINTH_LAMP_TL.get(),
                TensuraBlocks.LABYRINTH_LAMP_TR.get(),
                TensuraBlocks.LABYRINTH_LAMP_BL.get(),
                TensuraBlocks.LABYRINTH_LAMP_BR.get(),
                TensuraBlocks.LABYRINTH_LIT_LAMP.get(),
                TensuraBlocks.LABYRINTH_LIT_LAMP_TL.get(),
                TensuraBlocks.LABYRINTH_LIT_LAMP_TR.get(),
                TensuraBlocks.LABYRINTH_LIT_LAMP_BR.get(),
                TensuraBlocks.LABYRINTH_LIT_LAMP_BL.get()
        });
    }
}

/*
 * Queues the mod's blocks, and five block items, into two static deferred registers; init then
 * hands both registers to the mod event bus. Most entries are a plain Block whose only behaviour
 * is the property chain in its supplier. The rest build a class of their own, and the classes
 * called with no arguments set their own properties. Other registries read these fields inside
 * their own suppliers: the sakura tree reads the sakura log and leaves, and tree placement reads
 * the sakura sapling. Block entity types read the Charybdis core, the orc head, both magic engines
 * and the praying path.
 */
package com.github.jalrovia.tensura.registry.blocks;

import com.github.jalrovia.tensura.block.BlackFireBlock;
import com.github.jalrovia.tensura.block.CharybdisCoreBlock;
import com.github.jalrovia.tensura.block.HolyFireBlock;
import com.github.jalrovia.tensura.block.LabyrinthLightPathBlock;
import com.github.jalrovia.tensura.block.LabyrinthLightPathSlabBlock;
import com.github.jalrovia.tensura.block.LabyrinthLightPathStairBlock;
import com.github.jalrovia.tensura.block.LabyrinthPortal;
import com.github.jalrovia.tensura.block.LabyrinthPrayingPathBlock;
import com.github.jalrovia.tensura.block.LightAirBlock;
import com.github.jalrovia.tensura.block.MagicEngineBlock;
import com.github.jalrovia.tensura.block.MothEggBlock;
import com.github.jalrovia.tensura.block.OrcDisasterHead;
import com.github.jalrovia.tensura.block.SimpleLeaves;
import com.github.jalrovia.tensura.block.SmithingBenchBlock;
import com.github.jalrovia.tensura.block.UnlitStandingTorchBlock;
import com.github.jalrovia.tensura.block.WebBlock;
import com.github.jalrovia.tensura.block.WebbedStoneBlock;
import com.github.jalrovia.tensura.item.custom.OrcDisasterHeadItem;
import com.github.jalrovia.tensura.item.TensuraCreativeTab;
import com.github.jalrovia.tensura.item.templates.SimpleBlockItem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the blocks the mod registers under the "tensura" namespace, and in Items the block items
 * the code reads. Each entry's name becomes its id, so PALM_LOG is tensura:palm_log. A block built
 * here is made only when the block registry event runs its supplier, so get() before that fails.
 * The blocks that carry a block entity of their own kind (kiln, signs) are in
 * TensuraBlockEntities.Blocks.
 */
public class TensuraBlocks {
    /**
     * Declared above every entry: the static initialisers run in textual order and each entry
     * registers through this field.
     */
    private static final DeferredRegister<Block> registry = DeferredRegister.create(ForgeRegistries.BLOCKS, "tensura");

    /**
     * Ores and metal storage blocks. Deepslate ores take longer to mine than their stone forms.
     */
    public static final RegistryObject<Block> SILVER_ORE = registry.register("silver_ore", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(3.0F, 3.0F)));
    /**
     * Same 4.5F and 3.0F as the deepslate magic ore, against 3.0F and 3.0F for both stone ores;
     * only the first figure differs between a stone ore and its deepslate form.
     */
    public static final RegistryObject<Block> DEEPSLATE_SILVER_ORE = registry.register("deepslate_silver_ore", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(4.5F, 3.0F)));
    /**
     * From here through the hihiirokane block, every storage block takes the same pair, 5.0F and
     * 6.0F, so changing one alone makes it the odd one out of the group.
     */
    public static final RegistryObject<Block> RAW_SILVER_BLOCK = registry.register("raw_silver_block", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(5.0F, 6.0F)));
    public static final RegistryObject<Block> SILVER_BLOCK = registry.register("silver_block", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(5.0F, 6.0F)));
    /**
     * The magic ore pair mirrors the silver ore pair, so the two ores stay on equal footing.
     */
    public static final RegistryObject<Block> MAGIC_ORE = registry.register("magic_ore", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(3.0F, 3.0F)));
    public static final RegistryObject<Block> DEEPSLATE_MAGIC_ORE = registry.register("deepslate_magic_ore", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(4.5F, 3.0F)));
    public static final RegistryObject<Block> MAGIC_ORE_BLOCK = registry.register("magic_ore_block", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(5.0F, 6.0F)));
    /**
     * Three grades of magisteel follow, each its own id with the 5.0F, 6.0F pair; nothing in this
     * class gives one grade a value the others lack.
     */
    public static final RegistryObject<Block> LOW_MAGISTEEL_BLOCK = registry.register("low_magisteel_block", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(5.0F, 6.0F)));
    public static final RegistryObject<Block> HIGH_MAGISTEEL_BLOCK = registry.register("high_magisteel_block", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(5.0F, 6.0F)));
    /**
     * One of the five blocks that Items gives an item to, so the id pure_magisteel_block names
     * both a block and an item, each in its own registry.
     */
    public static final RegistryObject<Block> PURE_MAGISTEEL_BLOCK = registry.register("pure_magisteel_block", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(5.0F, 6.0F)));
    public static final RegistryObject<Block> MITHRIL_BLOCK = registry.register("mithril_block", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(5.0F, 6.0F)));
    public static final RegistryObject<Block> ORICHALCUM_BLOCK = registry.register("orichalcum_block", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(5.0F, 6.0F)));
    public static final RegistryObject<Block> ADAMANTITE_BLOCK = registry.register("adamantite_block", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(5.0F, 6.0F)));
    /**
     * The string here becomes the registry id as written, so it must match, letter for letter,
     * wherever the id is referenced.
     */
    public static final RegistryObject<Block> HIHIIROKANE_BLOCK = registry.register("hihiirokane_block", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(5.0F, 6.0F)));

    /**
     * Magic crystal blocks in three qualities, each with its stairs, slab, bricks, brick stairs, brick
     * slab, brick wall and chiseled bricks.
     */
    public static final RegistryObject<Block> LOW_QUALITY_MAGIC_CRYSTAL_BLOCK = registry.register("low_quality_magic_crystal_block", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.5F, 6.0F)));
    /**
     * All twenty-four crystal entries use Material.f_76278_ with m_60913_(1.5F, 6.0F); the three
     * qualities differ only by id.
     */
    public static final RegistryObject<Block> LOW_QUALITY_MAGIC_CRYSTAL_STAIRS = registry.register("low_quality_magic_crystal_stairs", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.5F, 6.0F)));
    public static final RegistryObject<Block> LOW_QUALITY_MAGIC_CRYSTAL_SLAB = registry.register("low_quality_magic_crystal_slab", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.5F, 6.0F)));
    public static final RegistryObject<Block> LOW_QUALITY_MAGIC_CRYSTAL_BRICKS = registry.register("low_quality_magic_crystal_bricks", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.5F, 6.0F)));
    public static final RegistryObject<Block> LOW_QUALITY_MAGIC_CRYSTAL_BRICK_STAIRS = registry.register("low_quality_magic_crystal_brick_stairs", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.5F, 6.0F)));
    public static final RegistryObject<Block> LOW_QUALITY_MAGIC_CRYSTAL_BRICK_SLAB = registry.register("low_quality_magic_crystal_brick_slab", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.5F, 6.0F)));
    public static final RegistryObject<Block> LOW_QUALITY_MAGIC_CRYSTAL_BRICK_WALL = registry.register("low_quality_magic_crystal_brick_wall", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.5F, 6.0F)));
    public static final RegistryObject<Block> CHISELED_LOW_QUALITY_MAGIC_CRYSTAL_BRICKS = registry.register("chiseled_low_quality_magic_crystal_bricks", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.5F, 6.0F)));
    /**
     * The medium run repeats the low run suffix for suffix and in the same order, so a shape added
     * to one quality belongs at the same place in the other two.
     */
    public static final RegistryObject<Block> MEDIUM_QUALITY_MAGIC_CRYSTAL_BLOCK = registry.register("medium_quality_magic_crystal_block", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.5F, 6.0F)));
    public static final RegistryObject<Block> MEDIUM_QUALITY_MAGIC_CRYSTAL_STAIRS = registry.register("medium_quality_magic_crystal_stairs", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.5F, 6.0F)));
    public static final RegistryObject<Block> MEDIUM_QUALITY_MAGIC_CRYSTAL_SLAB = registry.register("medium_quality_magic_crystal_slab", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.5F, 6.0F)));
    public static final RegistryObject<Block> MEDIUM_QUALITY_MAGIC_CRYSTAL_BRICKS = registry.register("medium_quality_magic_crystal_bricks", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.5F, 6.0F)));
    public static final RegistryObject<Block> MEDIUM_QUALITY_MAGIC_CRYSTAL_BRICK_STAIRS = registry.register("medium_quality_magic_crystal_brick_stairs", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.5F, 6.0F)));
    public static final RegistryObject<Block> MEDIUM_QUALITY_MAGIC_CRYSTAL_BRICK_SLAB = registry.register("medium_quality_magic_crystal_brick_slab", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.5F, 6.0F)));
    public static final RegistryObject<Block> MEDIUM_QUALITY_MAGIC_CRYSTAL_BRICK_WALL = registry.register("medium_quality_magic_crystal_brick_wall", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.5F, 6.0F)));
    public static final RegistryObject<Block> CHISELED_MEDIUM_QUALITY_MAGIC_CRYSTAL_BRICKS = registry.register("chiseled_medium_quality_magic_crystal_bricks", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.5F, 6.0F)));
    /**
     * High quality ends the crystal group with chiseled bricks, as the other two qualities do, and
     * keeps the same 1.5F, 6.0F pair.
     */
    public static final RegistryObject<Block> HIGH_QUALITY_MAGIC_CRYSTAL_BLOCK = registry.register("high_quality_magic_crystal_block", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.5F, 6.0F)));
    public static final RegistryObject<Block> HIGH_QUALITY_MAGIC_CRYSTAL_STAIRS = registry.register("high_quality_magic_crystal_stairs", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.5F, 6.0F)));
    public static final RegistryObject<Block> HIGH_QUALITY_MAGIC_CRYSTAL_SLAB = registry.register("high_quality_magic_crystal_slab", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.5F, 6.0F)));
    public static final RegistryObject<Block> HIGH_QUALITY_MAGIC_CRYSTAL_BRICKS = registry.register("high_quality_magic_crystal_bricks", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.5F, 6.0F)));
    public static final RegistryObject<Block> HIGH_QUALITY_MAGIC_CRYSTAL_BRICK_STAIRS = registry.register("high_quality_magic_crystal_brick_stairs", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.5F, 6.0F)));
    public static final RegistryObject<Block> HIGH_QUALITY_MAGIC_CRYSTAL_BRICK_SLAB = registry.register("high_quality_magic_crystal_brick_slab", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.5F, 6.0F)));
    public static final RegistryObject<Block> HIGH_QUALITY_MAGIC_CRYSTAL_BRICK_WALL = registry.register("high_quality_magic_crystal_brick_wall", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.5F, 6.0F)));
    public static final RegistryObject<Block> CHISELED_HIGH_QUALITY_MAGIC_CRYSTAL_BRICKS = registry.register("chiseled_high_quality_magic_crystal_bricks", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.5F, 6.0F)));

    /**
     * Sarasa sand and its sandstone family.
     */
    public static final RegistryObject<Block> SARASA_SAND = registry.register("sarasa_sand", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(0.5F)));
    /**
     * Only the sand takes 0.5F in m_60978_; every sandstone shape after it, cut, chiseled and
     * smooth included, takes 0.8F.
     */
    public static final RegistryObject<Block> SARASA_SANDSTONE = registry.register("sarasa_sandstone", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(0.8F)));
    public static final RegistryObject<Block> SARASA_SANDSTONE_STAIRS = registry.register("sarasa_sandstone_stairs", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(0.8F)));
    public static final RegistryObject<Block> SARASA_SANDSTONE_SLAB = registry.register("sarasa_sandstone_slab", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(0.8F)));
    public static final RegistryObject<Block> SARASA_SANDSTONE_WALL = registry.register("sarasa_sandstone_wall", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(0.8F)));
    /**
     * The cut form has a slab but no stairs in this class, while the smooth form has both; an id
     * not queued here is never put into the block registry by this code.
     */
    public static final RegistryObject<Block> CUT_SARASA_SANDSTONE = registry.register("cut_sarasa_sandstone", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(0.8F)));
    public static final RegistryObject<Block> CUT_SARASA_SANDSTONE_SLAB = registry.register("cut_sarasa_sandstone_slab", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(0.8F)));
    public static final RegistryObject<Block> CHISELED_SARASA_SANDSTONE = registry.register("chiseled_sarasa_sandstone", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(0.8F)));
    /**
     * The smooth form and its slab and stairs carry the same 0.8F as plain sandstone, so the three
     * surfaces differ only by id.
     */
    public static final RegistryObject<Block> SMOOTH_SARASA_SANDSTONE = registry.register("smooth_sarasa_sandstone", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(0.8F)));
    public static final RegistryObject<Block> SMOOTH_SARASA_SANDSTONE_SLAB = registry.register("smooth_sarasa_sandstone_slab", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(0.8F)));
    public static final RegistryObject<Block> SMOOTH_SARASA_SANDSTONE_STAIRS = registry.register("smooth_sarasa_sandstone_stairs", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(0.8F)));

    /**
     * Spider webs. The two sticky cobwebs have no collision, like the vanilla cobweb; WEB_BLOCK and the
     * webbed stones carry their own fixed properties.
     */
    public static final RegistryObject<Block> STICKY_COBWEB = registry.register("sticky_cobweb", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76311_).m_60910_().m_60978_(4.0F)));
    /**
     * The steel cobweb doubles the plain cobweb's figure, 8.0F against 4.0F, and both keep
     * Material.f_76311_ and m_60910_.
     */
    public static final RegistryObject<Block> STICKY_STEEL_COBWEB = registry.register("sticky_steel_cobweb", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76311_).m_60910_().m_60978_(8.0F)));
    /**
     * The spider egg shares the web material, but unlike both cobwebs it has no m_60910_ call, and
     * it takes 0.5F.
     */
    public static final RegistryObject<Block> SPIDER_EGG = registry.register("spider_egg", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76311_).m_60978_(0.5F)));
    /**
     * WEB_STAIRS and WEB_SLAB below do not copy WebBlock's values; they give their own
     * m_60913_(8.0F, 12.0F).
     */
    public static final RegistryObject<Block> WEB_BLOCK = registry.register("web_block", () -> new WebBlock());
    public static final RegistryObject<Block> WEB_STAIRS = registry.register("web_stairs", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76311_).m_60913_(8.0F, 12.0F)));
    public static final RegistryObject<Block> WEB_SLAB = registry.register("web_slab", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76311_).m_60913_(8.0F, 12.0F)));
    /**
     * Each webbed stone is a fresh WebbedStoneBlock built with no arguments, while its shapes
     * differ from each other: cobblestone shapes take 2.0F, 6.0F and stone brick shapes 1.5F,
     * 6.0F.
     */
    public static final RegistryObject<Block> WEBBED_COBBLESTONE = registry.register("webbed_cobblestone", () -> new WebbedStoneBlock());
    public static final RegistryObject<Block> WEBBED_COBBLESTONE_STAIRS = registry.register("webbed_cobblestone_stairs", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(2.0F, 6.0F)));
    public static final RegistryObject<Block> WEBBED_COBBLESTONE_SLAB = registry.register("webbed_cobblestone_slab", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(2.0F, 6.0F)));
    public static final RegistryObject<Block> WEBBED_COBBLESTONE_WALL = registry.register("webbed_cobblestone_wall", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(2.0F, 6.0F)));
    public static final RegistryObject<Block> WEBBED_STONE_BRICKS = registry.register("webbed_stone_bricks", () -> new WebbedStoneBlock());
    /**
     * The stone brick shapes take the same 1.5F, 6.0F as the magic crystal blocks, not the 2.0F of
     * the webbed cobblestone shapes above.
     */
    public static final RegistryObject<Block> WEBBED_STONE_BRICK_STAIRS = registry.register("webbed_stone_brick_stairs", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.5F, 6.0F)));
    public static final RegistryObject<Block> WEBBED_STONE_BRICK_SLAB = registry.register("webbed_stone_brick_slab", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.5F, 6.0F)));
    public static final RegistryObject<Block> WEBBED_STONE_BRICK_WALL = registry.register("webbed_stone_brick_wall", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.5F, 6.0F)));

    /**
     * Palm wood set. The leaves use SimpleLeaves; the sapling has no collision.
     */
    public static final RegistryObject<Block> PALM_LOG = registry.register("palm_log", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(2.0F)));
    /**
     * Every palm entry from the log to the trapdoor takes Material.f_76278_ and m_60978_(2.0F)
     * alone; the stripped forms are separate ids with the same values.
     */
    public static final RegistryObject<Block> PALM_WOOD = registry.register("palm_wood", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(2.0F)));
    public static final RegistryObject<Block> STRIPPED_PALM_LOG = registry.register("stripped_palm_log", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(2.0F)));
    public static final RegistryObject<Block> STRIPPED_PALM_WOOD = registry.register("stripped_palm_wood", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(2.0F)));
    public static final RegistryObject<Block> PALM_PLANKS = registry.register("palm_planks", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(2.0F)));
    public static final RegistryObject<Block> PALM_STAIRS = registry.register("palm_stairs", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(2.0F)));
    public static final RegistryObject<Block> PALM_SLAB = registry.register("palm_slab", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(2.0F)));
    public static final RegistryObject<Block> PALM_FENCE = registry.register("palm_fence", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(2.0F)));
    public static final RegistryObject<Block> PALM_FENCE_GATE = registry.register("palm_fence_gate", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(2.0F)));
    public static final RegistryObject<Block> PALM_DOOR = registry.register("palm_door", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(2.0F)));
    public static final RegistryObject<Block> PALM_TRAPDOOR = registry.register("palm_trapdoor", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(2.0F)));
    /**
     * The button and pressure plate add m_60910_ and drop to 0.5F; besides the sapling, they are
     * the only palm entries with m_60910_.
     */
    public static final RegistryObject<Block> PALM_BUTTON = registry.register("palm_button", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60910_().m_60978_(0.5F)));
    public static final RegistryObject<Block> PALM_PRESSURE_PLATE = registry.register("palm_pressure_plate", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60910_().m_60978_(0.5F)));
    /**
     * PALM_LEAVES and SAKURA_LEAVES each get a separate SimpleLeaves from the no-argument
     * constructor, so neither shares an instance with the other.
     */
    public static final RegistryObject<Block> PALM_LEAVES = registry.register("palm_leaves", () -> new SimpleLeaves());
    /**
     * The sapling switches to Material.f_76274_ and chains m_60977_, the same call MOTH_EGG makes,
     * and sets no figure through m_60978_ or m_60913_.
     */
    public static final RegistryObject<Block> PALM_SAPLING = registry.register("palm_sapling", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76274_).m_60910_().m_60977_()));

    /**
     * Sakura wood set. The leaves use SimpleLeaves; the sapling has no collision.
     */
    public static final RegistryObject<Block> SAKURA_LOG = registry.register("sakura_log", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(2.0F)));
    /**
     * The sakura set repeats the palm set entry for entry with the same values; only the ids
     * differ, so a change meant for both woods has to be made twice.
     */
    public static final RegistryObject<Block> SAKURA_WOOD = registry.register("sakura_wood", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(2.0F)));
    public static final RegistryObject<Block> STRIPPED_SAKURA_LOG = registry.register("stripped_sakura_log", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(2.0F)));
    public static final RegistryObject<Block> STRIPPED_SAKURA_WOOD = registry.register("stripped_sakura_wood", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(2.0F)));
    public static final RegistryObject<Block> SAKURA_PLANKS = registry.register("sakura_planks", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(2.0F)));
    public static final RegistryObject<Block> SAKURA_STAIRS = registry.register("sakura_stairs", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(2.0F)));
    public static final RegistryObject<Block> SAKURA_SLAB = registry.register("sakura_slab", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(2.0F)));
    public static final RegistryObject<Block> SAKURA_FENCE = registry.register("sakura_fence", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(2.0F)));
    public static final RegistryObject<Block> SAKURA_FENCE_GATE = registry.register("sakura_fence_gate", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(2.0F)));
    public static final RegistryObject<Block> SAKURA_DOOR = registry.register("sakura_door", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(2.0F)));
    public static final RegistryObject<Block> SAKURA_TRAPDOOR = registry.register("sakura_trapdoor", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(2.0F)));
    /**
     * As with palm, only the button and pressure plate here take m_60910_ and 0.5F.
     */
    public static final RegistryObject<Block> SAKURA_BUTTON = registry.register("sakura_button", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60910_().m_60978_(0.5F)));
    public static final RegistryObject<Block> SAKURA_PRESSURE_PLATE = registry.register("sakura_pressure_plate", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60910_().m_60978_(0.5F)));
    /**
     * TensuraConfiguredFeatures reads this block and SAKURA_LOG to build the sakura tree when its
     * own registry event runs, which comes after this block registry has filled.
     */
    public static final RegistryObject<Block> SAKURA_LEAVES = registry.register("sakura_leaves", () -> new SimpleLeaves());
    /**
     * TensuraPlacedFeatures hands this sapling to tree placement, so removing or renaming it
     * breaks the sakura forest placement.
     */
    public static final RegistryObject<Block> SAKURA_SAPLING = registry.register("sakura_sapling", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76274_).m_60910_().m_60977_()));

    /**
     * Grass and thatch.
     */
    public static final RegistryObject<Block> HIPOKUTE_GRASS = registry.register("hipokute_grass", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76274_).m_60910_()));
    /**
     * The thatch block, stairs, slab and bed share Material.f_76274_ and 0.5F; the grass above
     * them takes no figure, only m_60910_.
     */
    public static final RegistryObject<Block> THATCH_BLOCK = registry.register("thatch_block", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76274_).m_60978_(0.5F)));
    public static final RegistryObject<Block> THATCH_STAIRS = registry.register("thatch_stairs", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76274_).m_60978_(0.5F)));
    public static final RegistryObject<Block> THATCH_SLAB = registry.register("thatch_slab", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76274_).m_60978_(0.5F)));
    /**
     * THATCH_BED is a plain Block with the same properties as the other thatch shapes.
     */
    public static final RegistryObject<Block> THATCH_BED = registry.register("thatch_bed", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76274_).m_60978_(0.5F)));

    /**
     * Blocks with behaviour of their own. The Charybdis core and the two magic engines have block
     * entities, registered in TensuraBlockEntities.
     */
    public static final RegistryObject<Block> CHARYBDIS_CORE = registry.register("charybdis_core", () -> new CharybdisCoreBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(5.0F, 1200.0F)));
    /**
     * The ORC_DISASTER_HEAD block entity type and Items.ORC_DISASTER_HEAD both read this field, so
     * both break if it or its id goes; it chains m_60955_ after m_60978_(1.0F).
     */
    public static final RegistryObject<Block> ORC_DISASTER_HEAD = registry.register("orc_disaster_head", () -> new OrcDisasterHead(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(1.0F).m_60955_()));
    /**
     * Random ticks advance the hatching, so this block must tick randomly.
     */
    public static final RegistryObject<Block> MOTH_EGG = registry.register("moth_egg", () -> new MothEggBlock(BlockBehaviour.Properties.m_60939_(Material.f_76311_).m_60978_(0.5F).m_60977_().m_60955_()));
    /**
     * MagicEngineBlock receives the material and a lambda over the properties rather than a
     * finished properties object; this lambda only applies m_60913_(3.5F, 6.0F), and when it runs
     * is up to that class.
     */
    public static final RegistryObject<Block> STONE_BRICK_MAGIC_ENGINE = registry.register("stone_brick_magic_engine", () -> new MagicEngineBlock(Material.f_76278_, (properties) -> properties.m_60913_(3.5F, 6.0F)));
    /**
     * Identical to the stone brick engine apart from its id; TensuraBlockEntities lists both in
     * one MAGIC_ENGINE type, so a third engine would need adding there to carry a block entity.
     */
    public static final RegistryObject<Block> BRICK_MAGIC_ENGINE = registry.register("brick_magic_engine", () -> new MagicEngineBlock(Material.f_76278_, (properties) -> properties.m_60913_(3.5F, 6.0F)));
    /**
     * SMITHING_BENCH, LIGHT_AIR and both fires take no arguments here, so their properties are set
     * inside their own classes.
     */
    public static final RegistryObject<Block> SMITHING_BENCH = registry.register("smithing_bench", () -> new SmithingBenchBlock());
    /**
     * The unlit torch passes ParticleTypes.f_123744_ to its constructor beside properties that
     * have m_60910_ but set no figure.
     */
    public static final RegistryObject<Block> UNLIT_TORCH = registry.register("unlit_torch", () -> new UnlitStandingTorchBlock(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60910_(), ParticleTypes.f_123744_));
    public static final RegistryObject<Block> LIGHT_AIR = registry.register("light_air", () -> new LightAirBlock());
    /**
     * HellTeleporter places this as a temporary floor and schedules a tick on it; the tick removes it.
     */
    public static final RegistryObject<Block> SOLID_SPACE = registry.register("solid_space", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60913_(-1.0F, 3600000.0F).m_222994_()) {
        // An anonymous Block subclass, built when the deferred register runs this supplier during
        // the block event.
        @Override
        public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
            // Ignores the state and random source and calls level.m_7471_ on this block's own
            // position with false; the method takes a ServerLevel, so it runs only on the server
            // side.
            level.m_7471_(pos, false);
        }
    });
    public static final RegistryObject<Block> BLACK_FIRE = registry.register("black_fire", () -> new BlackFireBlock());
    public static final RegistryObject<Block> HOLY_FIRE = registry.register("holy_fire", () -> new HolyFireBlock());
    /**
     * HELL_PORTAL takes SOLID_SPACE's m_60913_(-1.0F, 3600000.0F) and m_222994_, and adds
     * m_60910_, but has no behaviour beyond plain Block.
     */
    public static final RegistryObject<Block> HELL_PORTAL = registry.register("hell_portal", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60910_().m_60913_(-1.0F, 3600000.0F).m_222994_()));

    /**
     * Labyrinth blocks. Like the light path, every one of them is unbreakable (negative hardness) and
     * resists any explosion; TensuraBlockTagProvider puts them all in LABYRINTH_BLOCKS.
     */
    public static final RegistryObject<Block> LABYRINTH_BARRIER_BLOCK = registry.register("labyrinth_barrier_block", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60955_()));
    /**
     * The portal, light path and praying path each build their own class with no arguments;
     * LABYRINTH_PORTAL also gets an item in Items below.
     */
    public static final RegistryObject<Block> LABYRINTH_PORTAL = registry.register("labyrinth_portal", () -> new LabyrinthPortal());
    public static final RegistryObject<Block> LABYRINTH_LIGHT_PATH = registry.register("labyrinth_light_path", () -> new LabyrinthLightPathBlock());
    /**
     * The only block listed in the PRAYING_PATH block entity type, so a praying path block entity
     * exists only on this block.
     */
    public static final RegistryObject<Block> LABYRINTH_PRAYING_PATH = registry.register("labyrinth_praying_path", () -> new LabyrinthPrayingPathBlock());
    /**
     * The slab and stairs of the light path take the same properties as the path blocks.
     */
    public static final RegistryObject<Block> LABYRINTH_LIGHT_PATH_SLAB = registry.register("labyrinth_light_path_slab", () -> new LabyrinthLightPathSlabBlock(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_222994_().m_60918_(SoundType.f_154654_).m_60955_().m_60953_((state) -> 15).m_60913_(-1.0F, 3600000.0F)));
    /**
     * The base state is handed over inside a lambda, so LABYRINTH_LIGHT_PATH.get() runs only when
     * the stair block calls it, not while this supplier builds the properties.
     */
    public static final RegistryObject<Block> LABYRINTH_LIGHT_PATH_STAIRS = registry.register("labyrinth_light_path_stairs", () -> new LabyrinthLightPathStairBlock(() -> LABYRINTH_LIGHT_PATH.get().m_49966_(), BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_222994_().m_60918_(SoundType.f_154654_).m_60955_().m_60953_((state) -> 15).m_60913_(-1.0F, 3600000.0F)));
    /**
     * The crystal shares with the slab, stairs and lit lamps a lambda that returns 15 for every
     * state, ignoring the state; the unlit lamps have no such lambda.
     */
    public static final RegistryObject<Block> LABYRINTH_CRYSTAL = registry.register("labyrinth_crystal", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60955_().m_60953_((state) -> 15)));

    /**
     * Each labyrinth family from here to the lamps has seven ids: the plain one, _stair, _slab and
     * the _tl, _tr, _bl and _br forms. All of them are plain Block with Material.f_76278_ and the
     * same m_60913_ and m_222994_ chain.
     */
    public static final RegistryObject<Block> LABYRINTH_BRICK = registry.register("labyrinth_brick", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> LABYRINTH_BRICK_STAIR = registry.register("labyrinth_brick_stair", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> LABYRINTH_BRICK_SLAB = registry.register("labyrinth_brick_slab", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    /**
     * The _tl, _tr, _bl and _br entries have identical properties, so in this class they differ
     * from each other only by id.
     */
    public static final RegistryObject<Block> LABYRINTH_BRICK_TL = registry.register("labyrinth_brick_tl", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> LABYRINTH_BRICK_TR = registry.register("labyrinth_brick_tr", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> LABYRINTH_BRICK_BL = registry.register("labyrinth_brick_bl", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> LABYRINTH_BRICK_BR = registry.register("labyrinth_brick_br", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));

    /**
     * The stone family repeats the brick family's seven suffixes with the same values.
     */
    public static final RegistryObject<Block> LABYRINTH_STONE = registry.register("labyrinth_stone", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> LABYRINTH_STONE_STAIR = registry.register("labyrinth_stone_stair", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> LABYRINTH_STONE_SLAB = registry.register("labyrinth_stone_slab", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> LABYRINTH_STONE_TL = registry.register("labyrinth_stone_tl", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> LABYRINTH_STONE_TR = registry.register("labyrinth_stone_tr", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> LABYRINTH_STONE_BL = registry.register("labyrinth_stone_bl", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> LABYRINTH_STONE_BR = registry.register("labyrinth_stone_br", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));

    /**
     * The cream and dark variants repeat the same seven suffixes unchanged. The six families hold
     * forty-two entries sharing one property chain, so a change meant for all of them has to be
     * made forty-two times.
     */
    public static final RegistryObject<Block> CREAM_LABYRINTH_BRICK = registry.register("cream_labyrinth_brick", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> CREAM_LABYRINTH_BRICK_STAIR = registry.register("cream_labyrinth_brick_stair", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> CREAM_LABYRINTH_BRICK_SLAB = registry.register("cream_labyrinth_brick_slab", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> CREAM_LABYRINTH_BRICK_TL = registry.register("cream_labyrinth_brick_tl", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> CREAM_LABYRINTH_BRICK_TR = registry.register("cream_labyrinth_brick_tr", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> CREAM_LABYRINTH_BRICK_BL = registry.register("cream_labyrinth_brick_bl", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> CREAM_LABYRINTH_BRICK_BR = registry.register("cream_labyrinth_brick_br", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));

    public static final RegistryObject<Block> DARK_LABYRINTH_BRICK = registry.register("dark_labyrinth_brick", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> DARK_LABYRINTH_BRICK_STAIR = registry.register("dark_labyrinth_brick_stair", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> DARK_LABYRINTH_BRICK_SLAB = registry.register("dark_labyrinth_brick_slab", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> DARK_LABYRINTH_BRICK_TL = registry.register("dark_labyrinth_brick_tl", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> DARK_LABYRINTH_BRICK_TR = registry.register("dark_labyrinth_brick_tr", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> DARK_LABYRINTH_BRICK_BL = registry.register("dark_labyrinth_brick_bl", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> DARK_LABYRINTH_BRICK_BR = registry.register("dark_labyrinth_brick_br", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));

    /**
     * Cream stone follows cream brick's layout exactly; only the ids differ.
     */
    public static final RegistryObject<Block> CREAM_LABYRINTH_STONE = registry.register("cream_labyrinth_stone", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> CREAM_LABYRINTH_STONE_STAIR = registry.register("cream_labyrinth_stone_stair", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> CREAM_LABYRINTH_STONE_SLAB = registry.register("cream_labyrinth_stone_slab", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> CREAM_LABYRINTH_STONE_TL = registry.register("cream_labyrinth_stone_tl", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> CREAM_LABYRINTH_STONE_TR = registry.register("cream_labyrinth_stone_tr", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> CREAM_LABYRINTH_STONE_BL = registry.register("cream_labyrinth_stone_bl", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> CREAM_LABYRINTH_STONE_BR = registry.register("cream_labyrinth_stone_br", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));

    /**
     * Dark stone closes the six families with the same seven suffixes and values.
     */
    public static final RegistryObject<Block> DARK_LABYRINTH_STONE = registry.register("dark_labyrinth_stone", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> DARK_LABYRINTH_STONE_STAIR = registry.register("dark_labyrinth_stone_stair", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> DARK_LABYRINTH_STONE_SLAB = registry.register("dark_labyrinth_stone_slab", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> DARK_LABYRINTH_STONE_TL = registry.register("dark_labyrinth_stone_tl", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> DARK_LABYRINTH_STONE_TR = registry.register("dark_labyrinth_stone_tr", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> DARK_LABYRINTH_STONE_BL = registry.register("dark_labyrinth_stone_bl", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> DARK_LABYRINTH_STONE_BR = registry.register("dark_labyrinth_stone_br", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));

    /**
     * Lamps come in five ids, the plain one and _tl, _tr, _bl and _br, with no stair or slab, and
     * the unlit ones carry no m_60953_ call.
     */
    public static final RegistryObject<Block> LABYRINTH_LAMP = registry.register("labyrinth_lamp", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> LABYRINTH_LAMP_TL = registry.register("labyrinth_lamp_tl", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> LABYRINTH_LAMP_TR = registry.register("labyrinth_lamp_tr", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> LABYRINTH_LAMP_BL = registry.register("labyrinth_lamp_bl", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    public static final RegistryObject<Block> LABYRINTH_LAMP_BR = registry.register("labyrinth_lamp_br", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_()));
    /**
     * Each lit lamp equals its unlit twin plus m_60953_ with a lambda returning 15 whatever the
     * state, so lit and unlit lamps are separate blocks rather than two states of one block.
     */
    public static final RegistryObject<Block> LABYRINTH_LIT_LAMP = registry.register("labyrinth_lit_lamp", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60953_((state) -> 15)));
    public static final RegistryObject<Block> LABYRINTH_LIT_LAMP_TL = registry.register("labyrinth_lit_lamp_tl", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60953_((state) -> 15)));
    public static final RegistryObject<Block> LABYRINTH_LIT_LAMP_TR = registry.register("labyrinth_lit_lamp_tr", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60953_((state) -> 15)));
    public static final RegistryObject<Block> LABYRINTH_LIT_LAMP_BL = registry.register("labyrinth_lit_lamp_bl", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60953_((state) -> 15)));
    /**
     * The last lit lamp ends the block entries; everything after this belongs to the item
     * register.
     */
    public static final RegistryObject<Block> LABYRINTH_LIT_LAMP_BR = registry.register("labyrinth_lit_lamp_br", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F).m_222994_().m_60953_((state) -> 15)));

    /**
     * Block items, under the same ids as their blocks. Item suppliers run after the block registry
     * has filled, so each may read its block.
     */
    public static class Items {
        /**
         * A second register, for items, kept in the nested class; its field is private to Items,
         * but init can reach it because a nested class's private members are visible to the class
         * around it.
         */
        private static final DeferredRegister<Item> registry = DeferredRegister.create(ForgeRegistries.ITEMS, "tensura");

        /**
         * Only five blocks get an item here; the other blocks in this class have no item
         * registered by this class.
         */
        public static final RegistryObject<Item> PURE_MAGISTEEL_BLOCK = registry.register("pure_magisteel_block", () -> new SimpleBlockItem(TensuraBlocks.PURE_MAGISTEEL_BLOCK.get()));
        public static final RegistryObject<Item> STICKY_COBWEB = registry.register("sticky_cobweb", () -> new SimpleBlockItem(TensuraBlocks.STICKY_COBWEB.get()));
        public static final RegistryObject<Item> STICKY_STEEL_COBWEB = registry.register("sticky_steel_cobweb", () -> new SimpleBlockItem(TensuraBlocks.STICKY_STEEL_COBWEB.get()));
        /**
         * The only item here not built as SimpleBlockItem: OrcDisasterHeadItem takes the block and
         * item properties with m_41491_(TensuraCreativeTab.BLOCKS), while SimpleBlockItem takes
         * the block alone.
         */
        public static final RegistryObject<Item> ORC_DISASTER_HEAD = registry.register("orc_disaster_head", () -> new OrcDisasterHeadItem(TensuraBlocks.ORC_DISASTER_HEAD.get(), new Item.Properties().m_41491_(TensuraCreativeTab.BLOCKS)));
        /**
         * The portal item reads LABYRINTH_PORTAL, so the block must stay registered for this
         * supplier to succeed.
         */
        public static final RegistryObject<Item> LABYRINTH_PORTAL = registry.register("labyrinth_portal", () -> new SimpleBlockItem(TensuraBlocks.LABYRINTH_PORTAL.get()));
    }

    /**
     * Call once, with the mod event bus, while the mod is being constructed. Calling it loads this
     * class and Items, so every entry above is queued before the registers are attached.
     */
    public static void init(IEventBus modEventBus) {
        // The order of attaching does not make blocks register first; Forge fires the block
        // registry's event before the item one, and that is what lets the item suppliers call
        // get() on blocks.
        registry.register(modEventBus);
        // If init is never called, neither register reaches the bus, no entry in either is ever
        // built, and every get() on them throws.
        Items.registry.register(modEventBus);
    }
}

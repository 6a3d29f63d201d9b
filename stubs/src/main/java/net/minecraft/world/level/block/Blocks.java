// Stand-in for net.minecraft.world.level.block.Blocks: the vanilla blocks the sources name, registered in the block
// registry under their ids (ids of the form blockNNNNN stand for vanilla blocks whose name the sources do not show).
// Water and lava carry their fluid; air is air. The NeoForge-era names (AIR, STONE, BEDROCK) are the same objects.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;

public class Blocks {
    public static final Block f_152480_ = block("block_152480");
    public static final Block f_152481_ = block("block_152481");
    public static final Block f_152491_ = block("block_152491");
    public static final Block f_152496_ = block("deepslate");
    public static final Block f_152497_ = block("block_152497");
    public static final Block f_152499_ = block("block_152499");
    public static final Block f_152500_ = block("block_152500");
    public static final Block f_152537_ = block("block_152537");
    public static final Block f_152588_ = block("block_152588");
    public static final Block f_220833_ = block("block_220833");
    public static final Block f_220834_ = block("block_220834");
    public static final Block f_220844_ = block("block_220844");
    public static final Block f_220858_ = block("block_220858");
    public static final Block f_220863_ = block("block_220863");
    /**
     * The same fluid state comes back for every block state, where the game's liquid block picks
     * it from the block's level property.
     */
    public static final Block f_49990_ = register("water", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76296_).m_60910_()) {
        @Override
        public FluidState m_5888_(BlockState state) { return Fluids.f_76193_.m_76145_(); }
    });
    public static final Block f_49991_ = register("lava", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76296_).m_60910_()) {
        @Override
        public FluidState m_5888_(BlockState state) { return Fluids.f_76195_.m_76145_(); }
    });
    public static final Block f_49992_ = block("sand");
    public static final Block f_49993_ = block("red_sand");
    public static final Block f_49994_ = block("gravel");
    public static final Block f_50016_ = air("air");
    public static final Block f_50033_ = block("cobweb");
    public static final Block f_50034_ = block("grass");
    public static final Block f_50035_ = block("fern");
    public static final Block f_50036_ = block("dead_bush");
    public static final Block f_50037_ = block("seagrass");
    public static final Block f_50038_ = block("tall_seagrass");
    public static final Block f_50062_ = block("sandstone");
    public static final Block f_50069_ = block("stone");
    public static final Block f_50071_ = block("lily_of_the_valley");
    public static final Block f_50079_ = block("mossy_cobblestone");
    public static final Block f_50080_ = block("obsidian");
    public static final Block f_50083_ = block("fire");
    public static final Block f_50085_ = block("spawner");
    public static final Block f_50087_ = block("chest");
    public static final Block f_50093_ = block("farmland");
    public static final Block f_50110_ = block("ice");
    public static final Block f_50111_ = block("dandelion");
    public static final Block f_50112_ = block("poppy");
    public static final Block f_50113_ = block("blue_orchid");
    public static final Block f_50114_ = block("allium");
    public static final Block f_50115_ = block("azure_bluet");
    public static final Block f_50116_ = block("red_tulip");
    public static final Block f_50117_ = block("orange_tulip");
    public static final Block f_50118_ = block("white_tulip");
    public static final Block f_50119_ = block("pink_tulip");
    public static final Block f_50120_ = block("oxeye_daisy");
    public static final Block f_50121_ = block("cornflower");
    public static final Block f_50122_ = block("granite");
    public static final Block f_50125_ = block("snow");
    public static final Block f_50129_ = block("clay");
    public static final Block f_50131_ = block("jukebox");
    public static final Block f_50135_ = block("soul_sand");
    public static final Block f_50136_ = block("soul_soil");
    public static final Block f_50142_ = block("nether_portal");
    public static final Block f_50180_ = block("brown_mushroom_block");
    public static final Block f_50181_ = block("red_mushroom_block");
    public static final Block f_50182_ = block("mushroom_stem");
    public static final Block f_50222_ = block("stone_bricks");
    public static final Block f_50228_ = block("diorite");
    public static final Block f_50257_ = block("end_portal");
    public static final Block f_50258_ = block("end_portal_frame");
    public static final Block f_50265_ = block("block_50265");
    public static final Block f_50266_ = block("block_50266");
    public static final Block f_50267_ = block("block_50267");
    public static final Block f_50272_ = block("block_50272");
    public static final Block f_50283_ = block("quartz_pillar");
    public static final Block f_50325_ = block("block_50325");
    public static final Block f_50333_ = block("quartz_block");
    public static final Block f_50334_ = block("andesite");
    public static final Block f_50355_ = block("block_50355");
    public static final Block f_50359_ = block("block_50359");
    public static final Block f_50375_ = block("block_50375");
    public static final Block f_50394_ = block("red_sandstone");
    public static final Block f_50440_ = block("grass_block");
    public static final Block f_50446_ = block("block_50446");
    public static final Block f_50447_ = block("block_50447");
    public static final Block f_50448_ = block("block_50448");
    public static final Block f_50449_ = block("frosted_ice");
    public static final Block f_50451_ = block("block_50451");
    public static final Block f_50454_ = block("block_50454");
    public static final Block f_50493_ = block("dirt");
    public static final Block f_50570_ = block("block_50570");
    public static final Block f_50571_ = block("block_50571");
    public static final Block f_50618_ = block("block_50618");
    public static final Block f_50652_ = block("cobblestone");
    public static final Block f_50677_ = block("block_50677");
    public static final Block f_50678_ = block("block_50678");
    public static final Block f_50690_ = block("block_50690");
    public static final Block f_50692_ = block("block_50692");
    public static final Block f_50699_ = block("block_50699");
    public static final Block f_50706_ = block("block_50706");
    public static final Block f_50746_ = block("oak_sapling");
    public static final Block f_50747_ = block("spruce_sapling");
    public static final Block f_50748_ = block("birch_sapling");
    public static final Block f_50749_ = block("jungle_sapling");
    public static final Block f_50750_ = block("acacia_sapling");
    public static final Block f_50751_ = block("dark_oak_sapling");
    public static final Block f_50752_ = block("bedrock");

    public static final Block AIR = f_50016_;
    public static final Block STONE = f_50069_;
    public static final Block BEDROCK = f_50752_;

    private static Block air(String name) {
        Block b = new Block(BlockBehaviour.Properties.m_60939_(Material.f_76296_).m_60910_());
        // The game sets air apart through its block properties and an AirBlock class; here only
        // this flag, read by isAirBlock, does.
        b.air = true;
        return register(name, b);
    }

    /**
     * Every named block other than water, lava and air is a plain Block with one shared material,
     * so they differ only by id; in the game many have their own classes and properties, such as
     * falling sand or fire.
     */
    private static Block block(String name) {
        return register(name, new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_)));
    }

    /**
     * Registering gives the block's states no numeric ids, unlike the game's Blocks, which numbers
     * every state of every registered block when the class loads; Block hands ids out on first
     * request instead.
     */
    private static Block register(String name, Block block) {
        BuiltInRegistries.BLOCK.register(new ResourceLocation("minecraft", name), block);
        return block;
    }
}

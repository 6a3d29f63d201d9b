package com.github.jalrovia.tensura.registry.blocks;

import com.github.jalrovia.tensura.block.KilnBlock;
import com.github.jalrovia.tensura.block.entity.CharybdisCoreBlockEntity;
import com.github.jalrovia.tensura.block.entity.KilnBlockEntity;
import com.github.jalrovia.tensura.block.entity.MagicEngineBlockEntity;
import com.github.jalrovia.tensura.block.entity.OrcDisasterHeadBlockEntity;
import com.github.jalrovia.tensura.block.entity.PrayingPathBlockEntity;
import com.github.jalrovia.tensura.block.entity.TensuraSignBlockEntity;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the mod's block entity types under the "tensura" namespace, and in Blocks the blocks that
 * belong with a block entity kind (kiln, signs). A type is built when the block entity registry
 * event runs its supplier, after every block exists, so each supplier may read its blocks. A
 * block entity of a type only exists on the blocks listed in that type.
 */
public class TensuraBlockEntities {
    /**
     * Declared above every entry: the static initialisers run in textual order and each entry
     * registers through this field.
     */
    private static final DeferredRegister<BlockEntityType<?>> registry = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "tensura");

    /**
     * The block is read inside the supplier, not when this class loads.
     * TensuraBlocks.CHARYBDIS_CORE only has to be queued by then, not built.
     */
    public static final RegistryObject<BlockEntityType<CharybdisCoreBlockEntity>> CHARYBDIS_CORE = registry.register("charybdis_core", () -> BlockEntityType.Builder.m_155273_(CharybdisCoreBlockEntity::new, TensuraBlocks.CHARYBDIS_CORE.get()).m_58966_(null));
    /**
     * KILN and the four sign blocks come from the nested Blocks register, not from TensuraBlocks.
     * Both registers are attached by init below.
     */
    public static final RegistryObject<BlockEntityType<KilnBlockEntity>> KILN = registry.register("kiln", () -> BlockEntityType.Builder.m_155273_(KilnBlockEntity::new, Blocks.KILN.get()).m_58966_(null));
    /**
     * Both magic engine blocks share this type.
     */
    public static final RegistryObject<BlockEntityType<MagicEngineBlockEntity>> MAGIC_ENGINE = registry.register("magic_engine", () -> BlockEntityType.Builder.m_155273_(MagicEngineBlockEntity::new, TensuraBlocks.STONE_BRICK_MAGIC_ENGINE.get(), TensuraBlocks.BRICK_MAGIC_ENGINE.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<OrcDisasterHeadBlockEntity>> ORC_DISASTER_HEAD = registry.register("orc_disaster_head", () -> BlockEntityType.Builder.m_155273_(OrcDisasterHeadBlockEntity::new, TensuraBlocks.ORC_DISASTER_HEAD.get()).m_58966_(null));
    /**
     * This type lists only LABYRINTH_PRAYING_PATH. The light path blocks and the other labyrinth
     * blocks get no block entity from it.
     */
    public static final RegistryObject<BlockEntityType<PrayingPathBlockEntity>> PRAYING_PATH = registry.register("praying_path", () -> BlockEntityType.Builder.m_155273_(PrayingPathBlockEntity::new, TensuraBlocks.LABYRINTH_PRAYING_PATH.get()).m_58966_(null));
    /**
     * One sign type for the standing and wall signs of both woods.
     */
    public static final RegistryObject<BlockEntityType<TensuraSignBlockEntity>> SIGN = registry.register("sign", () -> BlockEntityType.Builder.m_155273_(TensuraSignBlockEntity::new, Blocks.PALM_STANDING_SIGN.get(), Blocks.PALM_WALL_SIGN.get(), Blocks.SAKURA_STANDING_SIGN.get(), Blocks.SAKURA_WALL_SIGN.get()).m_58966_(null));

    /**
     * Blocks registered beside their block entity kind, in the block registry under the "tensura"
     * namespace.
     */
    public static class Blocks {
        /**
         * This register and the one in TensuraBlocks both write block ids under "tensura". No id
         * may appear in both, so "kiln" and the sign ids must stay out of TensuraBlocks.
         */
        private static final DeferredRegister<Block> registry = DeferredRegister.create(ForgeRegistries.BLOCKS, "tensura");

        public static final RegistryObject<Block> KILN = registry.register("kiln", KilnBlock::new);
        /**
         * The four sign blocks are built with identical arguments. A new sign wood needs a block
         * here and must also be added to the list in SIGN, or its block entity will not attach.
         */
        public static final RegistryObject<Block> PALM_STANDING_SIGN = registry.register("palm_standing_sign", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60910_().m_60978_(1.0F)));
        public static final RegistryObject<Block> PALM_WALL_SIGN = registry.register("palm_wall_sign", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60910_().m_60978_(1.0F)));
        public static final RegistryObject<Block> SAKURA_STANDING_SIGN = registry.register("sakura_standing_sign", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60910_().m_60978_(1.0F)));
        public static final RegistryObject<Block> SAKURA_WALL_SIGN = registry.register("sakura_wall_sign", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60910_().m_60978_(1.0F)));
    }

    /**
     * Call once, with the mod event bus, while the mod is being constructed. Calling it loads this
     * class and Blocks, so every entry above is queued before the registers are attached.
     */
    public static void init(IEventBus modEventBus) {
        // The calling order of these two does not matter. The block registry event always fires
        // before the block entity event, so every block the suppliers read exists by then.
        registry.register(modEventBus);
        Blocks.registry.register(modEventBus);
    }
}

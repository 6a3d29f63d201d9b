// Stand-in for net.minecraft.world.level.block.Block: a block type with its state definition and default state.
// The state definition is built in the constructor from createBlockStateDefinition (001) / m_7926_ (002).
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour implements ItemLike {
    /** Item of each block that has one (filled by whoever makes block items). */
    public static final Map<Block, Item> BY_BLOCK = new ConcurrentHashMap<>();
    private static final List<BlockState> STATE_IDS = new ArrayList<>();
    private static final Map<BlockState, Integer> ID_OF_STATE = new ConcurrentHashMap<>();

    protected final StateDefinition<Block, BlockState> f_49792_;
    protected final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultState;
    boolean air;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        createBlockStateDefinition(builder);
        this.f_49792_ = builder.m_61101_(BlockState::new);
        this.stateDefinition = f_49792_;
        this.defaultState = f_49792_.m_61090_();
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        m_7926_(builder);
    }

    public StateDefinition<Block, BlockState> m_49965_() { return f_49792_; }

    public StateDefinition<Block, BlockState> getStateDefinition() { return m_49965_(); }

    public final BlockState m_49966_() { return defaultState; }

    public final BlockState defaultBlockState() { return m_49966_(); }

    protected final void m_49959_(BlockState state) { this.defaultState = state; }

    protected final void registerDefaultState(BlockState state) { m_49959_(state); }

    public boolean isAirBlock() { return air; }

    /** A shape from coordinates in sixteenths of a block. */
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Shapes.box(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
    }

    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
        return m_49796_(x1, y1, z1, x2, y2, z2);
    }

    /** A number for a state (given out on first use). */
    public static synchronized int m_49956_(BlockState state) {
        // Numbers count up from 0 in the order states are first asked for, so they depend on call
        // order; the game numbers every state of every block once, in registration order.
        if (state == null) return 0;
        return ID_OF_STATE.computeIfAbsent(state, s -> {
            STATE_IDS.add(s);
            return STATE_IDS.size() - 1;
        });
    }

    public static synchronized BlockState m_49803_(int id) {
        return id >= 0 && id < STATE_IDS.size() ? STATE_IDS.get(id) : Blocks.f_50016_.m_49966_();
    }

    /**
     * Gives null for a block with no item, where the game falls back to the air item.
     */
    @Override
    public Item asItem() { return BY_BLOCK.get(this); }

    /** The block an item places (air for other items). */
    public static Block byItem(Item item) {
        return item instanceof net.minecraft.world.item.BlockItem bi ? bi.getBlock() : Blocks.f_50016_;
    }

    /** Drops a stack as an item entity at the centre of the block (on the server). */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        // The game also checks the tile-drops game rule and scatters the drop randomly around the
        // centre; this stub does neither.
        if (level.m_5776_() || stack.isEmpty()) return;
        level.m_7967_(new net.minecraft.world.entity.item.ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack));
    }

    public BlockState m_5573_(BlockPlaceContext context) { return m_49966_(); }

    public BlockState getStateForPlacement(BlockPlaceContext context) { return m_5573_(context); }

    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
    }

    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        m_142387_(level, player, pos, state);
        return state;
    }

    protected void m_142387_(Level level, Player player, BlockPos pos, BlockState state) {
    }

    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity, ItemStack tool) {
    }

    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
    }

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
    }

    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        m_214162_(state, level, pos, random);
    }

    @Override
    public String toString() {
        // Gives the bare id or class name, where the game wraps the id as Block{id}.
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this);
        return id != null ? id.toString() : getClass().getSimpleName();
    }
}

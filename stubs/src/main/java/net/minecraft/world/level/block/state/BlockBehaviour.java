// Stand-in for net.minecraft.world.level.block.state.BlockBehaviour: the per-block behaviour the mod's blocks override,
// both eras' names (002 obfuscated, 001 named); where both name the same question the named one asks the obfuscated one.
// Defaults are plain: shapes are whole blocks, nothing ticks, drops are empty (no loot rolls).
package net.minecraft.world.level.block.state;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final BlockBehaviour.Properties properties;

    protected BlockBehaviour(BlockBehaviour.Properties properties) {
        this.properties = properties;
    }

    public Material material() { return properties.material; }

    public boolean hasCollision() { return properties.hasCollision; }

    public boolean canOcclude() { return properties.canOcclude; }

    /** A MapCodec that makes the block from default properties and writes no fields. */
    public static <B extends Block> MapCodec<B> simpleCodec(Function<BlockBehaviour.Properties, B> factory) {
        return new MapCodec<>() {
            @Override
            public <T> DataResult<B> decode(DynamicOps<T> ops, Map<String, T> input) {
                return DataResult.success(factory.apply(BlockBehaviour.Properties.of()));
            }

            @Override
            public <T> DataResult<Map<String, T>> encode(B input, DynamicOps<T> ops, Map<String, T> out) {
                return DataResult.success(out);
            }
        };
    }

    protected MapCodec<? extends Block> codec() { return null; }

    // ---- shapes and rendering ----

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.block(); }

    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return m_5940_(state, level, pos, context); }

    public VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return properties.hasCollision ? getShape(state, level, pos, context) : Shapes.empty();
    }

    public VoxelShape getInteractionShape(BlockState state, BlockGetter level, BlockPos pos) { return Shapes.empty(); }

    public VoxelShape getBlockSupportShape(BlockState state, BlockGetter level, BlockPos pos) { return getCollisionShape(state, level, pos, null); }

    public VoxelShape m_7952_(BlockState state, BlockGetter level, BlockPos pos) { return m_5940_(state, level, pos, null); }

    /**
     * True for any block that collides, even with a partial shape. Minecraft tests whether the
     * collision shape fills the block.
     */
    public boolean isCollisionShapeFullBlock(BlockState state, BlockGetter level, BlockPos pos) { return properties.hasCollision; }

    public boolean useShapeForLightOcclusion(BlockState state) { return false; }

    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }

    public RenderShape getRenderShape(BlockState state) { return m_7514_(state); }

    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) { return !properties.canOcclude; }

    public boolean propagatesSkylightDown(BlockState state, BlockGetter level, BlockPos pos) { return m_7420_(state, level, pos); }

    /**
     * Always 1 here. Minecraft gives 0.2 for blocks with a full collision shape.
     */
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) { return 1.0F; }

    public float getShadeBrightness(BlockState state, BlockGetter level, BlockPos pos) { return m_7749_(state, level, pos); }

    public boolean m_6104_(BlockState state, BlockState adjacent, Direction direction) { return false; }

    public boolean m_180643_(BlockState state, BlockGetter level, BlockPos pos) { return false; }

    public float getMaxHorizontalOffset() { return 0.25F; }

    // ---- placement, replacement, survival ----

    public boolean m_6864_(BlockState state, BlockPlaceContext context) { return properties.material.m_76336_(); }

    /**
     * The context is ignored here. Minecraft also refuses replacement while the player holds this
     * block's own item.
     */
    public boolean canBeReplaced(BlockState state, BlockPlaceContext context) { return m_6864_(state, context); }

    public boolean m_5946_(BlockState state, Fluid fluid) { return properties.material.m_76336_(); }

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }

    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        return state;
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) { return state; }

    public BlockState m_6943_(BlockState state, Mirror mirror) { return state; }

    public FluidState m_5888_(BlockState state) { return Fluids.f_76191_.m_76145_(); }

    /**
     * The path type is ignored here. Minecraft checks for a full collision shape on land and air,
     * and for water on water paths.
     */
    public boolean isPathfindable(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) { return !properties.hasCollision; }

    public BlockPathTypes getBlockPathType(BlockState state, BlockGetter level, BlockPos pos, Mob mob) { return null; }

    public PushReaction m_5537_(BlockState state) { return PushReaction.NORMAL; }

    // ---- redstone ----

    public boolean m_7899_(BlockState state) { return false; }

    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }

    // ---- ticking and world events ----

    public boolean m_6724_(BlockState state) { return properties.isRandomlyTicking; }

    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        m_213897_(state, level, pos, random);
    }

    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
    }

    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
    }

    public void onBlockExploded(BlockState state, Level level, BlockPos pos, Explosion explosion) {
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    public boolean canEntityDestroy(BlockState state, BlockGetter level, BlockPos pos, Entity entity) { return true; }

    // ---- interaction ----

    /** use (Forge era): a block with only the NeoForge era's hooks is used through them, the held item on it first, then the main hand's use of the block alone. */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemInteractionResult withItem = useItemOn(player.getItemInHand(hand), state, level, pos, player, hand, hit);
        if (withItem != ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION) return withItem.result();
        return hand == InteractionHand.MAIN_HAND ? useWithoutItem(state, level, pos, player, hit) : InteractionResult.PASS;
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    // ---- breaking and drops ----

    /** Per-tick break progress from the destroy time (unbreakable below zero). */
    public float getDestroyProgress(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        // Dig speed is fixed at 1 here, so tools and effects don't count, unlike Minecraft, which
        // uses the player's dig speed. Destroy time 2, harvestable: 1 / 2 / 30 ≈ 0.0167 per tick,
        // so 60 ticks.
        float time = properties.destroyTime;
        if (time < 0.0F) return 0.0F;
        if (time == 0.0F) return 1.0F;
        return 1.0F / time / (canHarvestBlock(state, level, pos, player) ? 30.0F : 100.0F);
    }

    public boolean canHarvestBlock(BlockState state, BlockGetter level, BlockPos pos, Player player) {
        return !properties.requiresCorrectToolForDrops;
    }

    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) { return Collections.emptyList(); }

    public List<ItemStack> getDrops(BlockState state, LootParams.Builder builder) { return Collections.emptyList(); }

    public SoundType m_49962_(BlockState state) { return properties.soundType; }

    public SoundType getSoundType(BlockState state, LevelReader level, BlockPos pos, Entity entity) { return m_49962_(state); }

    public float m_155943_() { return properties.explosionResistance; }

    public float getExplosionResistance() { return m_155943_(); }

    public boolean canBeHydrated(BlockState state, BlockGetter level, BlockPos pos, FluidState fluid, BlockPos fluidPos) {
        return fluid.m_205070_(net.minecraft.tags.FluidTags.f_13131_);
    }

    /** A predicate on a state at a place. */
    @FunctionalInterface
    public interface StatePredicate {
        boolean m_61035_(BlockState state, BlockGetter level, BlockPos pos);
    }

    /** A predicate on a state at a place and one more argument (an entity type for spawn checks). */
    @FunctionalInterface
    public interface StateArgumentPredicate<A> {
        boolean m_61030_(BlockState state, BlockGetter level, BlockPos pos, A argument);
    }

    // Stand-in for net.minecraft.world.level.block.state.BlockBehaviour.Properties: the builder of a block's settings.
    public static class Properties {
        Material material;
        MapColor mapColor = MapColor.NONE;
        SoundType soundType = SoundType.f_56742_;
        float destroyTime;
        float explosionResistance;
        boolean hasCollision = true;
        boolean canOcclude = true;
        boolean isRandomlyTicking;
        boolean requiresCorrectToolForDrops;
        boolean dynamicShape;
        boolean spawnParticlesOnBreak = true;
        float speedFactor = 1.0F;
        float jumpFactor = 1.0F;
        ToIntFunction<BlockState> lightEmission = state -> 0;
        /**
         * These predicates start true for every state. Minecraft's defaults test the state's
         * sturdiness or collision shape instead.
         */
        StateArgumentPredicate<EntityType<?>> isValidSpawn = (state, level, pos, type) -> true;
        StatePredicate isRedstoneConductor = (state, level, pos) -> true;
        StatePredicate isSuffocating = (state, level, pos) -> true;
        StatePredicate isViewBlocking = (state, level, pos) -> true;

        protected Properties(Material material) {
            this.material = material;
        }

        public static Properties m_60939_(Material material) { return new Properties(material); }

        /**
         * The color is dropped here, unlike Minecraft, which stores it.
         */
        public static Properties m_60944_(Material material, MaterialColor color) { return new Properties(material); }

        public static Properties of() { return new Properties(Material.f_76278_); }

        public Properties mapColor(MapColor color) {
            this.mapColor = color;
            return this;
        }

        public Properties m_60918_(SoundType sound) {
            this.soundType = sound;
            return this;
        }

        public Properties m_60910_() {
            this.hasCollision = false;
            this.canOcclude = false;
            return this;
        }

        public Properties m_60955_() {
            this.canOcclude = false;
            return this;
        }

        public Properties noOcclusion() { return m_60955_(); }

        public Properties m_222994_() {
            this.spawnParticlesOnBreak = false;
            return this;
        }

        public Properties m_60953_(ToIntFunction<BlockState> light) {
            this.lightEmission = light;
            return this;
        }

        public Properties lightLevel(ToIntFunction<BlockState> light) { return m_60953_(light); }

        public Properties m_60977_() {
            this.isRandomlyTicking = true;
            return this;
        }

        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0.0F, explosionResistance);
            return this;
        }

        public Properties strength(float destroyTime, float explosionResistance) { return m_60913_(destroyTime, explosionResistance); }

        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }

        public Properties requiresCorrectToolForDrops() {
            this.requiresCorrectToolForDrops = true;
            return this;
        }

        public Properties dynamicShape() {
            this.dynamicShape = true;
            return this;
        }

        public Properties m_60956_(float speedFactor) {
            this.speedFactor = speedFactor;
            return this;
        }

        public Properties m_60967_(float jumpFactor) {
            this.jumpFactor = jumpFactor;
            return this;
        }

        public Properties m_60922_(StateArgumentPredicate<EntityType<?>> predicate) {
            this.isValidSpawn = predicate;
            return this;
        }

        public Properties m_60924_(StatePredicate predicate) {
            this.isRedstoneConductor = predicate;
            return this;
        }

        public Properties isRedstoneConductor(StatePredicate predicate) { return m_60924_(predicate); }

        public Properties m_60960_(StatePredicate predicate) {
            this.isSuffocating = predicate;
            return this;
        }

        public Properties m_60971_(StatePredicate predicate) {
            this.isViewBlocking = predicate;
            return this;
        }
    }
}

// Stand-in for net.minecraft.world.level.Level: a level holding entities (by id and UUID) and block states and block
// entities (by position; air where nothing is set), with its side, random, dimension, times, game rules (the server's,
// or its own without one), difficulty, world border and chunks (views made on demand, kept for their capabilities).
// Adding an entity posts EntityJoinLevelEvent (Forge, then NeoForge; a cancel keeps it out). Sounds and particles do
// nothing; explode detonates an Explosion (it hurts the entities in reach, breaks no blocks); game events are handed
// to block entities that listen within their radius. Both eras' names: the named ones call the obfuscated ones.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.gameevent.GameEventListener;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Level implements LevelAccessor, AutoCloseable {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("minecraft", "overworld"));
    public static final ResourceKey<Level> f_46429_ = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("minecraft", "the_nether"));
    public static final ResourceKey<Level> f_46430_ = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("minecraft", "the_end"));
    public static final ResourceKey<Level> OVERWORLD = f_46428_;
    public static final ResourceKey<Level> NETHER = f_46429_;
    public static final ResourceKey<Level> END = f_46430_;

    public final boolean f_46443_;
    public final boolean isClientSide;
    public final RandomSource f_46441_;
    public final RandomSource random;

    private final ResourceKey<Level> dimension;
    private final DimensionType dimensionType;
    private MinecraftServer server;
    private final GameRules ownGameRules = new GameRules();
    private final WorldBorder worldBorder = new WorldBorder();
    private Difficulty difficulty = Difficulty.NORMAL;
    private long gameTime;
    private long dayTime;
    private BlockPos sharedSpawnPos = new BlockPos(0, 64, 0);

    private final Map<Integer, Entity> entitiesById = new LinkedHashMap<>();
    private final Map<UUID, Entity> entitiesByUuid = new LinkedHashMap<>();
    private final Map<BlockPos, BlockState> blocks = new ConcurrentHashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new ConcurrentHashMap<>();
    private final Map<ChunkPos, LevelChunk> chunks = new ConcurrentHashMap<>();
    private final LevelData levelData = new LevelData() {
        @Override
        public long m_6793_() { return gameTime; }

        @Override
        public long m_6792_() { return dayTime; }

        @Override
        public GameRules m_5470_() { return m_46469_(); }
    };

    public Level() {
        this(f_46428_, false);
    }

    public Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this(dimension, isClientSide, DimensionType.OVERWORLD_DEFAULT);
    }

    public Level(ResourceKey<Level> dimension, boolean isClientSide, DimensionType dimensionType) {
        this.dimension = dimension;
        this.f_46443_ = isClientSide;
        this.isClientSide = isClientSide;
        this.f_46441_ = RandomSource.create();
        this.random = f_46441_;
        this.dimensionType = dimensionType;
    }

    // ---- side, server, dimension ----

    @Override
    public boolean m_5776_() { return f_46443_; }

    @Override
    public boolean isClientSide() { return m_5776_(); }

    @Override
    public MinecraftServer m_7654_() { return server; }

    /** Ties the level to its server (game rules, recipes, scoreboard come from there). */
    public void setServer(MinecraftServer server) { this.server = server; }

    public ResourceKey<Level> m_46472_() { return dimension; }

    public ResourceKey<Level> dimension() { return m_46472_(); }

    @Override
    public DimensionType m_6042_() { return dimensionType; }

    @Override
    public int m_141937_() { return dimensionType.f_156647_(); }

    @Override
    public int m_151558_() { return dimensionType.f_156647_() + dimensionType.f_156648_(); }

    @Override
    public RandomSource m_213780_() { return f_46441_; }

    @Override
    public LevelData m_6106_() { return levelData; }

    public GameRules m_46469_() { return server != null ? server.getGameRules() : ownGameRules; }

    public GameRules getGameRules() { return m_46469_(); }

    @Override
    public Difficulty m_46791_() { return difficulty; }

    public void setDifficulty(Difficulty difficulty) { this.difficulty = difficulty; }

    public WorldBorder m_6857_() { return worldBorder; }

    public WorldBorder getWorldBorder() { return m_6857_(); }

    public RegistryAccess m_5962_() { return RegistryAccess.SHARED; }

    public RegistryAccess registryAccess() { return m_5962_(); }

    public <T> HolderLookup.RegistryLookup<T> holderLookup(ResourceKey<? extends Registry<? extends T>> key) {
        return m_5962_().lookupOrThrow(key);
    }

    public RecipeManager m_7465_() { return server != null ? server.getRecipeManager() : null; }

    public RecipeManager getRecipeManager() { return m_7465_(); }

    public net.minecraft.world.scores.Scoreboard m_6188_() { return server != null ? server.getScoreboard() : null; }

    public net.minecraft.world.scores.Scoreboard getScoreboard() { return m_6188_(); }

    public DamageSources damageSources() { return new DamageSources(); }

    public BlockPos getSharedSpawnPos() { return sharedSpawnPos; }

    public void setDefaultSpawnPos(BlockPos pos) { this.sharedSpawnPos = pos.m_7949_(); }

    @Override
    public Holder<Biome> m_204166_(BlockPos pos) { return Biomes.defaultHolder(); }

    // ---- time ----

    public long m_46467_() { return gameTime; }

    public long getGameTime() { return m_46467_(); }

    public long m_46468_() { return dayTime; }

    public long getDayTime() { return m_46468_(); }

    public void setDayTime(long time) { this.dayTime = time; }

    public void setGameTime(long time) { this.gameTime = time; }

    /** Advances game and day time by one tick. */
    public void tickTime() {
        gameTime++;
        dayTime++;
    }

    /** 0 at noon, 0.5 at midnight. */
    public float m_46942_(float partialTick) {
        // The fraction is linear here and ignores partialTick, where Minecraft bends it with a
        // cosine. For example, dayTime 12000 gives floorMod(6000, 24000) / 24000 = 0.25 in this
        // stub.
        return (float) Math.floorMod(dayTime - 6000L, 24000L) / 24000.0F;
    }

    /**
     * Decided by dayTime alone in this stub (below 13000 of each 24000 is day), where Minecraft
     * uses the sky darkening and counts no day in fixed-time dimensions.
     */
    public boolean m_46461_() { return Math.floorMod(dayTime, 24000L) < 13000L; }

    public boolean isDay() { return m_46461_(); }

    public boolean m_46462_() { return !m_46461_(); }

    public boolean isNight() { return m_46462_(); }

    // ---- entities ----

    public boolean m_7967_(Entity entity) {
        if (entity == null || entity.isRemoved()) return false;
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.EntityJoinLevelEvent(entity, this))
                || net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.EntityJoinLevelEvent(entity, this)).isCanceled()) return false;
        synchronized (entitiesById) {
            // An entity whose id or UUID is already taken replaces the old mapping here, where
            // Minecraft's server refuses a duplicate UUID and adds nothing.
            entitiesById.put(entity.m_19879_(), entity);
            entitiesByUuid.put(entity.m_20148_(), entity);
        }
        return true;
    }

    public boolean addFreshEntity(Entity entity) { return m_7967_(entity); }

    /** Takes an entity out of the level (not another entity that has since taken its id or UUID). */
    public void removeEntity(Entity entity) {
        synchronized (entitiesById) {
            entitiesById.remove(entity.m_19879_(), entity);
            entitiesByUuid.remove(entity.m_20148_(), entity);
        }
    }

    /** Every position holding a block, with its state (what a joining client's chunks hold). */
    public Map<BlockPos, BlockState> blockStates() { return Map.copyOf(blocks); }

    /** Every entity still in the level (removed ones are dropped here). */
    public List<Entity> allEntities() {
        synchronized (entitiesById) {
            entitiesById.values().removeIf(Entity::isRemoved);
            entitiesByUuid.values().removeIf(Entity::isRemoved);
            return new ArrayList<>(entitiesById.values());
        }
    }

    public Entity m_6815_(int id) {
        synchronized (entitiesById) {
            Entity e = entitiesById.get(id);
            return e == null || e.isRemoved() ? null : e;
        }
    }

    public Entity getEntity(int id) { return m_6815_(id); }

    public Entity getEntity(UUID uuid) {
        synchronized (entitiesById) {
            Entity e = entitiesByUuid.get(uuid);
            return e == null || e.isRemoved() ? null : e;
        }
    }

    public Player m_46003_(UUID uuid) { return getEntity(uuid) instanceof Player p ? p : null; }

    public Player getPlayerByUUID(UUID uuid) { return m_46003_(uuid); }

    @Override
    public List<? extends Player> m_6907_() {
        List<Player> out = new ArrayList<>();
        for (Entity e : allEntities()) if (e instanceof Player p) out.add(p);
        return out;
    }

    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> clazz, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : allEntities()) {
            if (clazz.isInstance(e) && e.m_20191_().intersects(box)) {
                T t = clazz.cast(e);
                if (filter == null || filter.test(t)) out.add(t);
            }
        }
        return out;
    }

    @Override
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : allEntities()) {
            if (e != except && e.m_20191_().intersects(box) && (filter == null || filter.test(e))) out.add(e);
        }
        return out;
    }

    /** The nearest player within maxDistance of the point (any distance when negative). */
    public Player m_45924_(double x, double y, double z, double maxDistance, boolean creativeToo) {
        Player best = null;
        double bestD = Double.MAX_VALUE;
        for (Player p : m_6907_()) {
            // The creativeToo flag is ignored here and only spectators are skipped, where
            // Minecraft also skips creative players when that flag is true.
            if (p.m_5833_()) continue;
            double d = p.m_20275_(x, y, z);
            if ((maxDistance < 0 || d < maxDistance * maxDistance) && d < bestD) {
                best = p;
                bestD = d;
            }
        }
        return best;
    }

    public Player getNearestPlayer(double x, double y, double z, double maxDistance, boolean creativeToo) {
        return m_45924_(x, y, z, maxDistance, creativeToo);
    }

    public Player m_45930_(Entity entity, double maxDistance) {
        return m_45924_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), maxDistance, false);
    }

    public Player getNearestPlayer(Entity entity, double maxDistance) { return m_45930_(entity, maxDistance); }

    /** Entity status bytes are not sent anywhere here. */
    public void m_7605_(Entity entity, byte status) {
    }

    public void broadcastEntityEvent(Entity entity, byte status) { m_7605_(entity, status); }

    // ---- blocks ----

    private boolean outsideBuildHeight(BlockPos pos) {
        return pos.m_123342_() < m_141937_() || pos.m_123342_() >= m_151558_();
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState s = outsideBuildHeight(pos) ? null : blocks.get(pos);
        return s != null ? s : Blocks.f_50016_.m_49966_();
    }

    @Override
    public BlockState getBlockState(BlockPos pos) { return m_8055_(pos); }

    @Override
    public FluidState m_6425_(BlockPos pos) {
        return outsideBuildHeight(pos) ? Fluids.f_76191_.m_76145_() : m_8055_(pos).m_60819_();
    }

    /**
     * Puts a state at a position: a block entity is made for a new entity block (and dropped when the block goes),
     * and the new block's onPlace runs on the server. With flag 2 the change is sent to clients (sendBlockUpdated); nothing
     * is re-rendered. Without flag 16 each of the six neighbours' updateShape runs with the new state, and the state it
     * returns is set (air where it breaks), without flags 1 and 32.
     */
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (outsideBuildHeight(pos) || state == null) return false;
        BlockPos key = pos.m_7949_();
        BlockState old = m_8055_(key);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(key);
        else blocks.put(key, state);
        Block oldBlock = old.m_60734_();
        Block newBlock = state.m_60734_();
        if (oldBlock != newBlock) {
            BlockEntity oldBe = blockEntities.remove(key);
            if (oldBe != null) oldBe.m_7651_();
            if (newBlock instanceof EntityBlock eb) {
                BlockEntity be = eb.newBlockEntity(key, state);
                if (be != null) m_151523_(be);
            }
        } else {
            BlockEntity be = blockEntities.get(key);
            if (be != null) be.m_155250_(state);
        }
        // Only the new block's onPlace runs. The old block's onRemove is never called here, while
        // Minecraft's server calls both on each change.
        if (!f_46443_) newBlock.m_6807_(state, this, key, old, false);
        if ((flags & 2) != 0) m_7260_(key, old, state, flags);
        // Flag 1 is never acted on, so no neighbour gets neighborChanged, where Minecraft's server
        // notifies the neighbours for it.
        if ((flags & 16) == 0) {
            for (net.minecraft.core.Direction direction : net.minecraft.core.Direction.values()) {
                BlockPos neighbourPos = key.m_121945_(direction);
                BlockState neighbour = m_8055_(neighbourPos);
                BlockState updated = neighbour.m_60734_().m_7417_(neighbour, direction.m_122424_(), state, this, neighbourPos, key);
                // This recursion through neighbours has no depth limit here, where Minecraft's
                // setBlock caps it at 512 levels.
                if (updated != neighbour) m_7731_(neighbourPos, updated, flags & ~33);
            }
        }
        return true;
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) { return m_7731_(pos, state, flags); }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return m_46597_(pos, state); }

    @Override
    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        // isMoving is ignored, where Minecraft adds flag 64 to the update when it is true.
        return m_7731_(pos, m_6425_(pos).m_76188_(), 3);
    }

    @Override
    public boolean removeBlock(BlockPos pos, boolean isMoving) { return m_7471_(pos, isMoving); }

    /** Breaks the block (drops are not rolled here). */
    @Override
    public boolean m_46961_(BlockPos pos, boolean dropBlock) {
        if (m_8055_(pos).m_60795_()) return false;
        return m_7731_(pos, m_6425_(pos).m_76188_(), 3);
    }

    @Override
    public boolean destroyBlock(BlockPos pos, boolean dropBlock) { return m_46961_(pos, dropBlock); }

    @Override
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) { return m_7702_(pos); }

    public void m_151523_(BlockEntity blockEntity) {
        BlockPos key = blockEntity.m_58899_().m_7949_();
        blockEntity.m_142339_(this);
        blockEntity.m_6339_();
        BlockEntity old = blockEntities.put(key, blockEntity);
        if (old != null && old != blockEntity) old.m_7651_();
    }

    public void setBlockEntity(BlockEntity blockEntity) { m_151523_(blockEntity); }

    public void m_46747_(BlockPos pos) {
        BlockEntity old = blockEntities.remove(pos);
        if (old != null) old.m_7651_();
    }

    public void removeBlockEntity(BlockPos pos) { m_46747_(pos); }

    /** Every block entity in the level (for the host's ticking). */
    public Collection<BlockEntity> blockEntities() { return List.copyOf(blockEntities.values()); }

    /** Neighbour updates and block update packets do nothing here. */
    public void m_46672_(BlockPos pos, Block block) {
    }

    public void updateNeighborsAt(BlockPos pos, Block block) { m_46672_(pos, block); }

    /** sendBlockUpdated: a client's level sends nothing; the server's level sends the change to its clients. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    public boolean m_7966_(Player player, BlockPos pos) { return true; }

    public boolean mayInteract(Player player, BlockPos pos) { return m_7966_(player, pos); }

    // ---- chunks ----

    public LevelChunk m_6325_(int x, int z) {
        return chunks.computeIfAbsent(new ChunkPos(x, z), p -> new LevelChunk(this, p));
    }

    public LevelChunk getChunk(int x, int z) { return m_6325_(x, z); }

    /** The chunks made so far (the host's loaded chunks). */
    public Collection<LevelChunk> loadedChunks() { return List.copyOf(chunks.values()); }

    public LevelChunk m_46745_(BlockPos pos) { return m_6325_(pos.m_123341_() >> 4, pos.m_123343_() >> 4); }

    public LevelChunk getChunkAt(BlockPos pos) { return m_46745_(pos); }

    @Override
    public ChunkAccess m_6522_(int x, int z, ChunkStatus status, boolean load) { return m_6325_(x, z); }

    // ---- sounds, particles, explosions, game events ----

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, x, y, z, sound, source, volume, pitch);
    }

    public void m_6269_(Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void playSound(Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6269_(player, entity, sound, source, volume, pitch);
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
    }

    public void m_6493_(net.minecraft.core.particles.ParticleOptions particle, boolean force, double x, double y, double z, double dx, double dy, double dz) {
    }

    public Explosion m_46511_(Entity source, double x, double y, double z, float radius, Explosion.BlockInteraction interaction) {
        return m_46518_(source, x, y, z, radius, false, interaction);
    }

    public Explosion m_46518_(Entity source, double x, double y, double z, float radius, boolean fire, Explosion.BlockInteraction interaction) {
        Explosion explosion = new Explosion(this, source, x, y, z, radius, fire, interaction);
        if (!f_46443_) explosion.m_46061_();
        return explosion;
    }

    public Explosion explode(Entity source, double x, double y, double z, float radius, boolean fire, Level.ExplosionInteraction interaction) {
        // Every kind but NONE destroys here, where Minecraft picks keep, destroy or decay from
        // game rules (for MOB, mobGriefing first).
        return m_46518_(source, x, y, z, radius, fire, interaction == ExplosionInteraction.NONE ? Explosion.BlockInteraction.NONE : Explosion.BlockInteraction.DESTROY);
    }

    /** Hands the event to every block entity listening within its radius (on the server). */
    @Override
    public void m_214171_(GameEvent event, Vec3 pos, GameEvent.Context context) {
        if (!(this instanceof ServerLevel serverLevel)) return;
        GameEvent.Message message = new GameEvent.Message(event, pos, context);
        // Only block entities hear the event in this stub, while Minecraft also reaches listeners
        // held by entities.
        for (BlockEntity be : blockEntities()) {
            if (be instanceof GameEventListener listener) {
                int r = listener.m_142078_();
                var at = listener.m_142460_().m_142502_(this);
                if (at.isPresent() && at.get().distanceToSqr(pos) <= (double) r * r) listener.m_214068_(serverLevel, message);
            }
        }
    }

    @Override
    public void close() {
    }

    /** What an explosion does to blocks (NeoForge era). */
    public enum ExplosionInteraction {
        NONE, BLOCK, MOB, TNT, TRIGGER
    }
}

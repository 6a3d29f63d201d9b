// Stand-in for net.minecraft.server.level.ServerLevel: the server's level: its server, its players, entity look-up by UUID, adding and all its entities (through Level's entity store), chunk source (tickets and packets do nothing), block updates and entities added and removed sent to a client in it, data storage, structure manager; its tick (time, entities, scheduled block ticks that are due, entities, block entity tickers, with the level and entity tick events). Particles are not sent (sendParticles returns 0); no map structures are found.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.ServerScoreboard;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

public class ServerLevel extends Level implements WorldGenLevel {
    private final ServerChunkCache chunkSource = new ServerChunkCache(this);
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();
    private final StructureTemplateManager structureManager = new StructureTemplateManager();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.setServer(server);
    }

    /**
     * One level tick, between the level tick events (NeoForge Pre/Post): time moves on, the scheduled block ticks that are
     * due run, every entity still in the level
     * ticks (over a copy; NeoForge's entity tick events around each, Pre may skip it; removed entities leave the level),
     * then every block entity whose block gives a ticker for it.
     */
    @SuppressWarnings("unchecked")
    public void tick(BooleanSupplier haveTime) {
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Pre(haveTime, this));
        this.tickTime();
        this.runScheduledTicks();
        for (Entity entity : this.allEntities()) {
            if (entity.isRemoved() || entity.level() != this) continue;
            if (!NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(entity)).isCanceled()) {
                entity.tick();
                NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
            }
            if (entity.isRemoved()) this.removeEntity(entity);
        }
        for (BlockEntity blockEntity : this.blockEntities()) {
            BlockState state = blockEntity.getBlockState();
            if (blockEntity.isRemoved() || !(state.getBlock() instanceof EntityBlock block)) continue;
            BlockEntityTicker<BlockEntity> ticker = block.getTicker(this, state, (BlockEntityType<BlockEntity>) blockEntity.getType());
            if (ticker != null) ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
        }
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(haveTime, this));
    }

    /** A block's tick scheduled at a position, due at a game time. */
    private record ScheduledTick(BlockPos pos, Block block, long due) {}

    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();

    /** scheduleTick: the block's tick at the position is due after the delay, unless one for that block there is already waiting. */
    @Override
    public void m_186460_(BlockPos pos, Block block, int delay) {
        BlockPos at = pos.m_7949_();
        if (scheduledTicks.stream().noneMatch(t -> t.pos().equals(at) && t.block() == block)) scheduledTicks.add(new ScheduledTick(at, block, m_46467_() + delay));
    }

    /** Runs the scheduled ticks that are due, earliest first, then in the order they were scheduled: each where its block still stands. */
    private void runScheduledTicks() {
        List<ScheduledTick> due = scheduledTicks.stream().filter(t -> t.due() <= m_46467_()).sorted(java.util.Comparator.comparingLong(ScheduledTick::due)).toList();
        scheduledTicks.removeAll(due);
        for (ScheduledTick tick : due) {
            BlockState state = m_8055_(tick.pos());
            if (state.m_60734_() == tick.block()) state.m_60734_().m_213897_(state, this, tick.pos(), this.random);
        }
    }

    /** getEntity(UUID) */
    @Nullable
    public Entity m_8791_(UUID uuid) { return this.getEntity(uuid); }

    /** getAllEntities */
    public Iterable<Entity> m_8583_() { return this.allEntities(); }

    /** players: the server players in this level. */
    @Override
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> out = new ArrayList<>();
        for (Player p : super.m_6907_()) {
            if (p instanceof ServerPlayer sp) {
                out.add(sp);
            }
        }
        return out;
    }

    public List<ServerPlayer> players() { return m_6907_(); }

    /** addFreshEntity; a client playing a player of this level is then sent the entity (its level adds a copy), as the host's tracking does. */
    @Override
    public boolean m_7967_(Entity entity) {
        if (!super.m_7967_(entity)) return false;
        net.minecraft.client.multiplayer.ClientLevel client = trackingClient();
        if (client != null && entity.getId() != net.minecraft.client.Minecraft.getInstance().player.getId()) client.addCopy(entity);
        return true;
    }

    /** Takes the entity out of the level, and its copy out of the level of a client playing a player of this level. */
    @Override
    public void removeEntity(Entity entity) {
        super.removeEntity(entity);
        net.minecraft.client.multiplayer.ClientLevel client = trackingClient();
        Entity copy = client == null ? null : client.getEntity(entity.getId());
        if (copy != null && copy != net.minecraft.client.Minecraft.getInstance().player && getEntity(entity.getId()) == null) {
            copy.setRemoved(entity.isRemoved() ? entity.getRemovalReason() : Entity.RemovalReason.CHANGED_DIMENSION);
        }
    }

    /** The client's level, when the client plays a player of this level (it then tracks this level's entities and blocks), else null. */
    @Nullable
    private net.minecraft.client.multiplayer.ClientLevel trackingClient() {
        net.minecraft.client.Minecraft client = net.minecraft.client.Minecraft.getInstance();
        if (client.level == null || client.player == null || m_6907_().stream().noneMatch(p -> p.getId() == client.player.getId())) return null;
        return client.level;
    }

    /** addDuringTeleport */
    public void m_143334_(Entity entity) { this.addFreshEntity(entity); }

    /** addFreshEntityWithPassengers: the entity and everything riding it. */
    public void m_47205_(Entity entity) {
        this.addFreshEntity(entity);
        for (Entity passenger : entity.getPassengers()) {
            m_47205_(passenger);
        }
    }

    /** getChunkSource */
    public ServerChunkCache m_7726_() { return chunkSource; }

    public ServerChunkCache getChunkSource() { return m_7726_(); }

    /** getDataStorage */
    public DimensionDataStorage m_8895_() { return dataStorage; }

    public DimensionDataStorage getDataStorage() { return m_8895_(); }

    /** getStructureManager */
    public StructureTemplateManager m_215082_() { return structureManager; }

    /** getScoreboard: the server's. */
    @Override
    public ServerScoreboard getScoreboard() { return m_7654_() == null ? null : m_7654_().getScoreboard(); }

    /** getSharedSpawnPos */
    public BlockPos m_220360_() { return this.getSharedSpawnPos(); }

    /** sendParticles: no clients here, so none are sent. */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return 0;
    }

    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return m_8767_(particle, x, y, z, count, dx, dy, dz, speed);
    }

    /** sendParticles to one player: no clients here, so nothing is sent. */
    public <T extends ParticleOptions> boolean m_8624_(ServerPlayer player, T particle, boolean force, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return false;
    }

    /**
     * sendBlockUpdated: to a client playing a player of this level, the block update packet (its level takes the state)
     * and then the block entity's own update packet, whose update tag the client's copy of the block entity loads.
     */
    @Override
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        net.minecraft.client.multiplayer.ClientLevel client = trackingClient();
        if (client == null) return;
        client.m_7731_(pos, newState, flags | 16); // the client sets the state it is sent; its neighbours' updates come from the server too
        BlockEntity copy = client.m_7702_(pos);
        if (copy != null && m_7702_(pos) != null && m_7702_(pos).m_58483_() instanceof ClientboundBlockEntityDataPacket packet) copy.m_142466_(packet.m_131708_());
    }

    /** findNearestMapStructure: no world generation here, so none. */
    @Nullable
    public BlockPos m_215011_(TagKey<Structure> structureTag, BlockPos pos, int radius, boolean skipExisting) { return null; }
}

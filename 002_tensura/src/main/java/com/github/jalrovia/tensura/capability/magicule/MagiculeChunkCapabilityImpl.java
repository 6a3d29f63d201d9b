/*
 * Holds one chunk's magicule state: a base maximum, a regeneration rate and one fill fraction
 * shared by every position in the chunk. Per-position maximums come from modifiers that the
 * RegisterModifier event supplies. These modifiers are cached per position and dropped after a
 * configured number of ticks. get() must run before anything else, because it binds the chunk and
 * seeds the values through the Initialization event. Each server tick after that regenerates the
 * fraction, ages the cache and, at a fixed interval, sends the serialized state to clients
 * tracking the chunk if anything changed.
 */
package com.github.jalrovia.tensura.capability.magicule;

import com.github.jalrovia.tensura.Tensura;
import com.github.jalrovia.tensura.api.magicule.MagiculeEvent;
import com.github.jalrovia.tensura.api.magicule.MagiculeModifier;
import com.github.jalrovia.tensura.config.TensuraConfig;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2client.SyncMagiculePacket;
import com.mojang.datafixers.util.Pair;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import lombok.NonNull;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ChunkHolder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

/**
 * Registers the static attach handler on the Forge bus, so every LevelChunk gets this capability,
 * and the tick handler that ticks it.
 */
@Mod.EventBusSubscriber(
        modid = "tensura",
        bus = Mod.EventBusSubscriber.Bus.FORGE
)
public class MagiculeChunkCapabilityImpl implements MagiculeChunkCapability {
    static final Capability<MagiculeChunkCapability> CAPABILITY = CapabilityManager.get(new CapabilityToken<MagiculeChunkCapability>() {
    });
    private static final ResourceLocation IDENTIFIER = new ResourceLocation("tensura", "magicule");
    /**
     * Config seed in force at the last initialization, -1 until then; a mismatch with the
     * configured seed makes initialize() run again.
     */
    private long magiculeSeed;
    private double maxMagicule;
    private double regenerationRate;
    /**
     * Fraction of the maximum that is currently filled, shared by every position, so a position's
     * magicule is its own maximum times this value.
     */
    private double magiculePercentage;
    @Nullable
    private LevelChunk chunk = null;
    private boolean dirty = false;
    /**
     * Ticks left until the next sync check; reloaded from magiculeSyncInterval whenever it reaches
     * zero.
     */
    private int syncCounter;
    private Map<BlockPos, MagiculeChunkCapabilityImpl.MagiculeCacheEntry> magiculeCache;

    @SubscribeEvent
    static void attach(AttachCapabilitiesEvent<LevelChunk> e) {
        e.addCapability(IDENTIFIER, new MagiculeCapablilityProvider());
    }

    /**
     * Each server tick, every chunk the levels hold ticks its magicule; a chunk whose magicule was
     * never looked up has no chunk set yet, so its tick does nothing.
     */
    @SubscribeEvent
    static void tickChunks(TickEvent.ServerTickEvent e) {
        // Only the END phase goes on, so each chunk ticks once per server tick rather than twice.
        if (e.phase != TickEvent.Phase.END) return;
        for (ServerLevel level : e.getServer().m_129785_()) {
            for (ChunkHolder holder : level.m_7726_().f_8325_.m_140416_()) {
                LevelChunk chunk = holder.m_140085_();
                if (chunk != null) chunk.getCapability(CAPABILITY).ifPresent(capability -> ((MagiculeChunkCapabilityImpl) capability).tick());
            }
        }
    }

    /**
     * Binds the chunk on every call, which a freshly attached or deserialized capability needs
     * before it can tick, sync or build cache entries.
     */
    public static MagiculeChunkCapability get(LevelChunk chunk) {
        MagiculeChunkCapabilityImpl capability = (MagiculeChunkCapabilityImpl)chunk.getCapability(CAPABILITY).orElseThrow(() -> {
            return new IllegalStateException("Magicule capability not found!");
        });
        capability.initialize(chunk);
        return capability;
    }

    public MagiculeChunkCapabilityImpl() {
        this.magiculeCache = new HashMap<>();
        this.magiculeSeed = -1L;
        this.maxMagicule = (Double)TensuraConfig.INSTANCE.magiculeConfig.baseMagicule.get();
        this.regenerationRate = (Double)TensuraConfig.INSTANCE.magiculeConfig.baseMagiculeRegeneration.get();
        this.syncCounter = (Integer)TensuraConfig.INSTANCE.magiculeConfig.magiculeSyncInterval.get();
    }

    /**
     * No chunk counts as initialized, as does the case where the m_5776_() check on the chunk's
     * level holds; otherwise the stored seed must equal the configured one.
     */
    private boolean isInitialized() {
        if (this.chunk == null) {
            return true;
        } else if (this.chunk.m_62953_().m_5776_()) {
            return true;
        } else {
            return this.magiculeSeed == (Long)TensuraConfig.INSTANCE.magiculeConfig.magiculeSeed.get();
        }
    }

    public void tick() {
        if (!this.isInitialized()) {
            return;
        }
        if (this.chunk != null) {
            this.regenerationTick();
            this.cacheTick();
            this.syncTick();
        }
    }

    public double getMagicule() {
        return this.maxMagicule * this.magiculePercentage;
    }

    private void regenerationTick() {
        // Runs until the fraction is exactly 1.0; a cancelled event leaves it untouched, and
        // otherwise the event's new absolute amount becomes the fraction, e.g. max 1000 and new
        // magicule 600 give 0.6.
        if (this.magiculePercentage != (double)1.0F) {
            MagiculeEvent.Regeneration event = new MagiculeEvent.Regeneration(this.chunk, this);
            if (!MinecraftForge.EVENT_BUS.post(event)) {
                this.magiculePercentage = 1.0 / this.maxMagicule * event.getNewMagicule();
                this.markDirty();
            }
        }
    }

    private void syncTick() {
        // With an interval of 20, a chunk changed every tick still sends at most one packet per 20
        // ticks, and a clean chunk sends none.
        --this.syncCounter;
        if (this.syncCounter <= 0) {
            this.syncCounter = (Integer)TensuraConfig.INSTANCE.magiculeConfig.magiculeSyncInterval.get();
            if (this.dirty) {
                this.sync();
                this.dirty = false;
            }
        }
    }

    private void cacheTick() {
        // Each entry loses one tick of life and is removed at zero, so the next lookup of that
        // position posts RegisterModifier again and picks up new modifiers.
        this.magiculeCache.keySet().removeIf((pos) -> {
            MagiculeCacheEntry entry = (MagiculeCacheEntry)this.magiculeCache.get(pos);
            entry.tick();
            return entry.isOutdated();
        });
    }

    private void markDirty() {
        this.dirty = true;
        if (this.chunk != null) {
            this.chunk.m_8092_(true);
        }
    }

    /**
     * Assigns the chunk before the seed check, so a reload or repeat call only rebinds the chunk
     * and keeps the stored values. When the seeds differ, the Initialization event may replace the
     * max and rate; the fraction is then filled and the seed recorded so later calls skip this
     * block.
     */
    private void initialize(@NonNull LevelChunk chunk) {
        if (chunk == null) {
            throw new NullPointerException("chunk is marked non-null but is null");
        } else {
            this.chunk = chunk;
            if (this.isInitialized()) {
                return;
            }

            this.resetBaseValues();
            MagiculeEvent.Initialization event = new MagiculeEvent.Initialization(chunk, this);
            MinecraftForge.EVENT_BUS.post(event);
            this.maxMagicule = event.getNewMaxMagicule();
            this.regenerationRate = event.getNewRegenerationRate();
            this.magiculePercentage = (double)1.0F;
            this.magiculeSeed = (Long)TensuraConfig.INSTANCE.magiculeConfig.magiculeSeed.get();
            this.markDirty();
        }
    }

    /**
     * This same tag is what both sync methods send to clients.
     */
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128356_("magiculeSeed", this.magiculeSeed);
        tag.m_128347_("maxMagicule", this.maxMagicule);
        tag.m_128347_("regenerationRate", this.regenerationRate);
        tag.m_128347_("magiculePercentage", this.magiculePercentage);
        return tag;
    }

    /**
     * Only the four stored values are restored; the chunk and the cache stay empty until get()
     * binds the chunk again.
     */
    public void deserializeNBT(CompoundTag tag) {
        this.magiculeSeed = tag.m_128454_("magiculeSeed");
        this.maxMagicule = tag.m_128459_("maxMagicule");
        this.regenerationRate = tag.m_128459_("regenerationRate");
        this.magiculePercentage = tag.m_128459_("magiculePercentage");
    }

    @Nullable
    private MagiculeCacheEntry getOrCreateCacheEntry(BlockPos pos) {
        // When there is no chunk the function yields null, which computeIfAbsent does not store,
        // so the position is tried again on the next call.
        return (MagiculeCacheEntry)this.magiculeCache.computeIfAbsent(pos, (position) -> {
            if (this.chunk == null) {
                return null;
            } else {
                MagiculeEvent.RegisterModifier event = new MagiculeEvent.RegisterModifier(this.chunk, this, position);
                MinecraftForge.EVENT_BUS.post(event);
                return MagiculeCacheEntry.of(event.getModifiers());
            }
        });
    }

    public double getMaxMagicule(BlockPos pos) {
        MagiculeCacheEntry entry = this.getOrCreateCacheEntry(pos);
        // Without an entry the unmodified base maximum is returned.
        return entry == null ? this.maxMagicule : entry.getMaxMagicule(this.maxMagicule);
    }

    public double getMagicule(BlockPos pos) {
        MagiculeCacheEntry entry = this.getOrCreateCacheEntry(pos);
        return entry == null ? this.maxMagicule * this.magiculePercentage : entry.getMagicule(this.maxMagicule, this.magiculePercentage);
    }

    private void sync() {
        if (this.chunk != null) {
            if (!this.chunk.m_62953_().m_5776_()) {
                // Goes to every player tracking this chunk; the unnamed overload below targets one
                // player instead.
                TensuraNetwork.INSTANCE.send(PacketDistributor.TRACKING_CHUNK.with(() -> {
                    return this.chunk;
                }), new SyncMagiculePacket(this.chunk.m_7697_(), this.serializeNBT()));
            }

        }
    }

    public void sync(@NonNull ServerPlayer player) {
        if (player == null) {
            throw new NullPointerException("player is marked non-null but is null");
        } else {
            if (this.chunk != null) {
                if (!this.chunk.m_62953_().m_5776_()) {
                    TensuraNetwork.INSTANCE.send(PacketDistributor.PLAYER.with(() -> {
                        return player;
                    }), new SyncMagiculePacket(this.chunk.m_7697_(), this.serializeNBT()));
                }

            }
        }
    }

    /**
     * Because the fraction is chunk-wide, taking from one position lowers all of them. Example:
     * base 1000, modifiers giving this position 2000, fraction 0.5, so 1000 are available;
     * consuming 200 leaves 800/2000 = 0.4, and getMagicule() for the chunk drops to 400. Listeners
     * may change the amount or cancel; cancelling or lacking enough returns false with nothing
     * changed.
     */
    public boolean consumeMagicule(BlockPos pos, double amount) {
        MagiculeCacheEntry entry = this.getOrCreateCacheEntry(pos);
        if (entry == null) {
            return false;
        } else {
            MagiculeEvent.Consume event = new MagiculeEvent.Consume(this.chunk, this, pos, amount);
            if (MinecraftForge.EVENT_BUS.post(event)) {
                return false;
            } else {
                double magicule = entry.getMagicule(this.maxMagicule, this.magiculePercentage);
                if (magicule < event.getAmount()) {
                    return false;
                } else {
                    magicule -= event.getAmount();
                    this.magiculePercentage = 1.0 / entry.getMaxMagicule(this.maxMagicule) * magicule;
                    this.markDirty();
                    return true;
                }
            }
        }
    }

    public void reinitialize() {
        if (this.chunk != null) {
            Tensura.getLogger().debug("Reinitializing magicule capability for chunk at {},{} in {}", new Object[]{this.chunk.m_7697_().f_45578_, this.chunk.m_7697_().f_45579_, this.chunk.m_62953_().m_46472_().m_135782_()});
            // Setting the seed to -1 makes the seed check in initialize() fail, unless the
            // configured seed is also -1, so the Initialization event runs again.
            this.magiculeSeed = -1L;
            this.resetBaseValues();
            this.initialize(this.chunk);
        }
    }

    /**
     * Leaves the fraction and seed as they are and clears the dirty flag, so nothing is sent until
     * the next change.
     */
    public void resetBaseValues() {
        this.maxMagicule = (Double)TensuraConfig.INSTANCE.magiculeConfig.baseMagicule.get();
        this.regenerationRate = (Double)TensuraConfig.INSTANCE.magiculeConfig.baseMagiculeRegeneration.get();
        this.syncCounter = (Integer)TensuraConfig.INSTANCE.magiculeConfig.magiculeSyncInterval.get();
        this.magiculeCache.clear();
        this.dirty = false;
    }

    public double getMaxMagicule() {
        return this.maxMagicule;
    }

    /**
     * Does not mark the capability dirty, so clients see the new value only after some later
     * change triggers a sync.
     */
    public void setMaxMagicule(double maxMagicule) {
        this.maxMagicule = maxMagicule;
    }

    public double getRegenerationRate() {
        return this.regenerationRate;
    }

    public void setRegenerationRate(double regenerationRate) {
        this.regenerationRate = regenerationRate;
    }

    /**
     * Holds the modifiers one position collected when its entry was created, plus a tick countdown
     * after which cacheTick drops the entry.
     */
    private static class MagiculeCacheEntry {
        private int remains;
        private final List<MagiculeModifier> modifiers;
        /**
         * Last input base maximum paired with the result of the modifiers, reused while the base
         * is unchanged.
         */
        private Pair<Double, Double> maxValueCache;

        public void tick() {
            --this.remains;
        }

        public boolean isOutdated() {
            return this.remains <= 0;
        }

        public double getMaxMagicule(double maxMagicule) {
            // Recomputes only when the base maximum passed in differs from the cached one, e.g.
            // after initialization replaces maxMagicule.
            if (this.maxValueCache != null && (Double)this.maxValueCache.getFirst() == maxMagicule) {
                return (Double)this.maxValueCache.getSecond();
            } else {
                double newMaxMagicule = maxMagicule;

                for (MagiculeModifier modifier : this.modifiers) {
                    // Modifiers are applied in list order, each receiving the previous result, so
                    // their order affects the outcome.
                    newMaxMagicule = modifier.getMaxMagicule(newMaxMagicule);
                }

                this.maxValueCache = Pair.of(maxMagicule, newMaxMagicule);
                return newMaxMagicule;
            }
        }

        public double getMagicule(double maxMagicule, double magiculePercentage) {
            return this.getMaxMagicule(maxMagicule) * magiculePercentage;
        }

        private MagiculeCacheEntry(List<MagiculeModifier> modifiers) {
            // The lifetime is read once, so a config change affects only entries created
            // afterwards.
            this.remains = (Integer)TensuraConfig.INSTANCE.magiculeConfig.modifierUpdateInterval.get();
            this.maxValueCache = null;
            this.modifiers = modifiers;
        }

        public static MagiculeCacheEntry of(List<MagiculeModifier> modifiers) {
            return new MagiculeCacheEntry(modifiers);
        }
    }
}

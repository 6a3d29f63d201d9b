/*
 * Sends the server's resource-location-to-OtherworlderSpawning map to the client inside one NBT
 * compound produced by MAPPER. When received, the main thread replaces the static SYNCED_DATA with
 * the decoded map and logs its size. Failed decoding and failed encoding both degrade to an empty
 * map rather than an exception.
 */
package com.github.jalrovia.tensura.network.play2client;

import com.github.jalrovia.tensura.data.pack.OtherworlderSpawning;
import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SyncOtherworlderSpawningPacket {
    private static final Logger log = LogManager.getLogger(SyncOtherworlderSpawningPacket.class);
    private static final Codec<Map<ResourceLocation, OtherworlderSpawning>> MAPPER = Codec.unboundedMap(ResourceLocation.f_135803_, OtherworlderSpawning.CODEC);
    /**
     * The whole map is replaced on every sync, so it holds only the latest server contents.
     */
    public static Map<ResourceLocation, OtherworlderSpawning> SYNCED_DATA = new HashMap<>();
    private final Map<ResourceLocation, OtherworlderSpawning> map;

    public SyncOtherworlderSpawningPacket(FriendlyByteBuf buf) {
        // An unparsable tag leaves this packet holding an empty HashMap.
        this.map = MAPPER.parse(NbtOps.f_128958_, buf.m_130260_()).result().orElse(new HashMap<>());
    }

    public void toBytes(FriendlyByteBuf buf) {
        // The cast relies on the encoded map being a CompoundTag; an encode error sends an empty
        // one.
        buf.m_130079_((CompoundTag) MAPPER.encodeStart(NbtOps.f_128958_, this.map).result().orElse(new CompoundTag()));
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(this::handleOnMainThread);
        ctx.get().setPacketHandled(true);
    }

    /**
     * Runs through enqueueWork, so SYNCED_DATA is assigned on the main thread, not the network
     * thread.
     */
    private void handleOnMainThread() {
        SYNCED_DATA = this.map;
        log.debug("Got {} OtherworlderSpawing from Server", this.map.size());
    }

    public SyncOtherworlderSpawningPacket(Map<ResourceLocation, OtherworlderSpawning> map) {
        this.map = map;
    }
}

/*
 * Moves a map from resource location to kiln molten material between sides by turning it into an
 * NBT compound with a codec and back. The sender builds the packet from a map and toBytes encodes
 * it; the buffer constructor decodes it, and handle schedules the assignment of the public static
 * SYNCED_DATA on the receiving side's main thread.
 */
package com.github.jalrovia.tensura.network.play2client;

import com.github.jalrovia.tensura.data.pack.KilnMoltenMaterial;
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

/**
 * Sends the full table of kiln molten materials; the client swaps in the received map wholesale.
 */
public class SyncKilnMoltenColoringPacket {
    private static final Logger log = LogManager.getLogger(SyncKilnMoltenColoringPacket.class);
    private static final Codec<Map<ResourceLocation, KilnMoltenMaterial>> MAPPER = Codec.unboundedMap(ResourceLocation.f_135803_, KilnMoltenMaterial.CODEC);
    public static Map<ResourceLocation, KilnMoltenMaterial> SYNCED_DATA = new HashMap<>();
    private final Map<ResourceLocation, KilnMoltenMaterial> map;

    public SyncKilnMoltenColoringPacket(FriendlyByteBuf buf) {
        // A tag the codec cannot parse gives an empty map instead of an exception, so the receiver
        // then holds no materials.
        this.map = MAPPER.parse(NbtOps.f_128958_, buf.m_130260_()).result().orElse(new HashMap<>());
    }

    public void toBytes(FriendlyByteBuf buf) {
        // If encoding fails, an empty compound is written, which decodes as an empty map on the
        // other side.
        buf.m_130079_((CompoundTag) MAPPER.encodeStart(NbtOps.f_128958_, this.map).result().orElse(new CompoundTag()));
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(this::handleOnMainThread);
        ctx.get().setPacketHandled(true);
    }

    private void handleOnMainThread() {
        // Entries missing from this packet are dropped, not kept from the previous table.
        SYNCED_DATA = this.map;
        log.debug("Got {} kiln molten materials from Server", this.map.size());
    }

    public SyncKilnMoltenColoringPacket(Map<ResourceLocation, KilnMoltenMaterial> map) {
        this.map = map;
    }
}

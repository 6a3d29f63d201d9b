/*
 * Sends the server's map of resource locations to SlottingElementCombination values to the client
 * as one NBT compound built by MAPPER. On receipt, the main thread replaces the static SYNCED_DATA
 * with the decoded map. A decode failure leaves an empty map, and an encode failure writes an
 * empty compound, so both failures reach the client as "no entries".
 */
package com.github.jalrovia.tensura.network.play2client;

import com.github.jalrovia.tensura.data.pack.Slotting.SlottingElementCombination;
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

public class SyncElementCombinationPacket {
    private static final Logger log = LogManager.getLogger(SyncElementCombinationPacket.class);
    private static final Codec<Map<ResourceLocation, SlottingElementCombination>> MAPPER = Codec.unboundedMap(ResourceLocation.f_135803_, SlottingElementCombination.CODEC);
    /**
     * Replaced as a whole on each sync, never merged, so callers holding the old reference keep
     * the old contents.
     */
    public static Map<ResourceLocation, SlottingElementCombination> SYNCED_DATA = new HashMap<>();
    private final Map<ResourceLocation, SlottingElementCombination> map;

    public SyncElementCombinationPacket(FriendlyByteBuf buf) {
        // If parsing fails, result() is empty and the packet carries an empty HashMap instead of
        // throwing.
        this.map = MAPPER.parse(NbtOps.f_128958_, buf.m_130260_()).result().orElse(new HashMap<>());
    }

    public void toBytes(FriendlyByteBuf buf) {
        // The cast assumes an unbounded map encoded with NbtOps yields a CompoundTag; on failure
        // an empty compound is sent.
        buf.m_130079_((CompoundTag) MAPPER.encodeStart(NbtOps.f_128958_, this.map).result().orElse(new CompoundTag()));
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(this::handleOnMainThread);
        ctx.get().setPacketHandled(true);
    }

    /**
     * Runs on the main thread through enqueueWork, so the swap of SYNCED_DATA happens there.
     */
    private void handleOnMainThread() {
        SYNCED_DATA = this.map;
        log.debug("Got {} SlottingElementCombinations from Server", this.map.size());
    }

    public SyncElementCombinationPacket(Map<ResourceLocation, SlottingElementCombination> map) {
        this.map = map;
    }
}

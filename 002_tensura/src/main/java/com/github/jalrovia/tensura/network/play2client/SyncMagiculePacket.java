/*
 * Carries one chunk position and a compound tag from server to client. handle queues
 * ClientAccess.updateMagicule with the packet itself, which reads the data back through getPos and
 * getTag.
 */
package com.github.jalrovia.tensura.network.play2client;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.ChunkPos;
import net.minecraftforge.network.NetworkEvent;

public class SyncMagiculePacket {
    private final ChunkPos pos;
    private final CompoundTag tag;

    public SyncMagiculePacket(FriendlyByteBuf buf) {
        // Position is read before the tag, matching the write order in toBytes.
        this.pos = buf.m_178383_();
        this.tag = buf.m_130260_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_178341_(this.pos);
        buf.m_130079_(this.tag);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // No DistExecutor guard here; the call is only queued onto the main thread.
        ctx.get().enqueueWork(() -> ClientAccess.updateMagicule(this));
        ctx.get().setPacketHandled(true);
    }

    public SyncMagiculePacket(ChunkPos pos, CompoundTag tag) {
        this.pos = pos;
        this.tag = tag;
    }

    public ChunkPos getPos() {
        return this.pos;
    }

    public CompoundTag getTag() {
        return this.tag;
    }
}

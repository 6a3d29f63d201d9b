/*
 * Sends an entity id and an NBT compound to the client, where handle queues
 * ClientAccess.updateSkillStorage on the main thread. DistExecutor runs that call only on the
 * physical client, so a dedicated server does not load the client-side class.
 */
package com.github.jalrovia.tensura.network.play2client;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Carries an entity's learnt skills (its ManasCore skill storage) as a tag; the client loads it
 * into its copy of that entity.
 */
public class SyncSkillStoragePacket {
    private final CompoundTag data;
    private final int entityId;

    public SyncSkillStoragePacket(CompoundTag data, int entityId) {
        this.data = data;
        this.entityId = entityId;
    }

    public SyncSkillStoragePacket(FriendlyByteBuf buf) {
        // The id is read before the tag, the order toBytes writes them; changing either side alone
        // breaks the read.
        this.entityId = buf.readInt();
        this.data = buf.m_130260_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(this.entityId);
        buf.m_130079_(this.data);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() ->
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientAccess.updateSkillStorage(this.entityId, this.data))
        );
        ctx.get().setPacketHandled(true);
    }
}

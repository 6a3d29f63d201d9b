package com.github.jalrovia.tensura.network.play2client;

import com.github.jalrovia.tensura.capability.ep.ITensuraEPCapability;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Carries an entity's EP capability as the tag its serializeNBT writes; the client loads it into its copy of that entity.
 */
public class SyncEPCapabilityPacket {
    private final CompoundTag data;
    private final int entityId;

    public SyncEPCapabilityPacket(ITensuraEPCapability data, int entityId) {
        this(data.serializeNBT(), entityId);
    }

    public SyncEPCapabilityPacket(CompoundTag data, int entityId) {
        this.data = data;
        this.entityId = entityId;
    }

    /**
     * Reads the entity id before the tag, matching the order toBytes writes them.
     */
    public SyncEPCapabilityPacket(FriendlyByteBuf buf) {
        // The id names the entity on the receiving client's level.
        this.entityId = buf.readInt();
        this.data = buf.m_130260_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(this.entityId);
        buf.m_130079_(this.data);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Runs on the main thread. DistExecutor keeps the client-only ClientAccess from loading on
        // a dedicated server, where nothing happens.
        ctx.get().enqueueWork(() ->
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientAccess.updateEPCapability(this.entityId, this.data))
        );
        // Marked handled at once; the queued work runs later.
        ctx.get().setPacketHandled(true);
    }
}

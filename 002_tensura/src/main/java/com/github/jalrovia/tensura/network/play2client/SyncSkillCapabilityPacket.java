package com.github.jalrovia.tensura.network.play2client;

import com.github.jalrovia.tensura.capability.skill.ITensuraSkillCapability;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Carries a player's skill slots, presets and warps as a tag; the client loads it into its copy of that player.
 */
public class SyncSkillCapabilityPacket {
    private final CompoundTag data;
    private final int entityId;

    public SyncSkillCapabilityPacket(ITensuraSkillCapability data, int entityId) {
        // Serialized when the packet is built, not when it is sent, so later capability changes
        // need a new packet.
        this(data.serializeNBT(), entityId);
    }

    public SyncSkillCapabilityPacket(CompoundTag data, int entityId) {
        this.data = data;
        this.entityId = entityId;
    }

    /**
     * Reads the entity id before the tag, matching the order toBytes writes them.
     */
    public SyncSkillCapabilityPacket(FriendlyByteBuf buf) {
        this.entityId = buf.readInt();
        this.data = buf.m_130260_();
    }

    /**
     * Writes the id before the tag; the buffer constructor reads them in that order, so both
     * change together.
     */
    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(this.entityId);
        buf.m_130079_(this.data);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Runs on the main thread. DistExecutor keeps ClientAccess from being reached on a
        // dedicated server. The packet is marked handled before this work runs.
        ctx.get().enqueueWork(() ->
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientAccess.updateSkillCapability(this.entityId, this.data))
        );
        ctx.get().setPacketHandled(true);
    }
}

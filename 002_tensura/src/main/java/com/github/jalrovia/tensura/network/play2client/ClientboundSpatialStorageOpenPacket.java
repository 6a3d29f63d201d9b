/*
 * Carries what the client needs to build a skill-backed storage menu: the user's entity id,
 * container id, slot count, stack size, skill registry id and a container type. Encoding and
 * decoding follow the same order: int, byte, m_130130_ size, int, resource location, byte. handle
 * switches on the type to pick which ClientAccess opener runs on the client.
 */
package com.github.jalrovia.tensura.network.play2client;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class ClientboundSpatialStorageOpenPacket {
    protected final int userId;
    protected final int containerId;
    protected final int size;
    protected final int stackSize;
    protected final ResourceLocation skill;
    /**
     * 0 selects the plain spatial storage; 1, 2 and 3 select crafting, refining and researcher
     * storage in handle.
     */
    protected final byte containerType;

    public ClientboundSpatialStorageOpenPacket(int userId, int containerId, int size, int stackSize, ResourceLocation skill) {
        this.userId = userId;
        this.containerId = containerId;
        this.size = size;
        this.stackSize = stackSize;
        this.skill = skill;
        // The five-argument form always uses type 0, the plain storage.
        this.containerType = 0;
    }

    public ClientboundSpatialStorageOpenPacket(int userId, int containerId, int size, int stackSize, ResourceLocation skill, byte type) {
        this.userId = userId;
        this.containerId = containerId;
        this.size = size;
        this.stackSize = stackSize;
        this.skill = skill;
        this.containerType = type;
    }

    public ClientboundSpatialStorageOpenPacket(FriendlyByteBuf buffer) {
        this.userId = buffer.readInt();
        // Read as a signed byte like the NPC packet, so ids above 127 come back negative.
        this.containerId = buffer.readByte();
        this.size = buffer.m_130242_();
        this.stackSize = buffer.readInt();
        this.skill = buffer.m_130281_();
        this.containerType = buffer.readByte();
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.writeInt(this.userId);
        buffer.writeByte(this.containerId);
        buffer.m_130130_(this.size);
        buffer.writeInt(this.stackSize);
        buffer.m_130085_(this.skill);
        buffer.writeByte(this.containerType);
    }

    public static void handle(ClientboundSpatialStorageOpenPacket message, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() ->
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () ->
                        () -> {
                            // Any type other than 1, 2 or 3, including 0 and negative values, goes
                            // to the plain storage handler.
                            switch (message.containerType) {
                                case 1 -> ClientAccess.handleClientboundSpatialCraftingOpenPacket(message, context);
                                case 2 -> ClientAccess.handleClientboundSpatialRefiningOpenPacket(message, context);
                                case 3 -> ClientAccess.handleClientboundResearcherStorageOpenPacket(message, context);
                                default -> ClientAccess.handleClientboundSpatialStorageOpenPacket(message, context);
                            }
                        })
        );
        // Set immediately, not after the queued opener finishes.
        context.get().setPacketHandled(true);
    }
}

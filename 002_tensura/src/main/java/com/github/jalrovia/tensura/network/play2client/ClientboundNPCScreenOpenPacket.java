/*
 * Carries the container id, slot count, NPC entity id and EP value used to open the humanoid NPC
 * screen on the client. toBytes and the buffer constructor use the same field order, and handle
 * queues ClientAccess.handleClientboundNPCScreenOpenPacket for the client dist only.
 */
package com.github.jalrovia.tensura.network.play2client;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class ClientboundNPCScreenOpenPacket {
    protected final int containerId;
    protected final int size;
    protected final int entityId;
    protected final double EP;

    public ClientboundNPCScreenOpenPacket(int containerId, int size, int entityId, double EP) {
        this.containerId = containerId;
        this.size = size;
        this.entityId = entityId;
        this.EP = EP;
    }

    public ClientboundNPCScreenOpenPacket(FriendlyByteBuf buffer) {
        // containerId travels as one signed byte, so for example 200 is written as its low byte
        // and read back as -56.
        this.containerId = buffer.readByte();
        this.size = buffer.m_130242_();
        this.entityId = buffer.readInt();
        this.EP = buffer.readDouble();
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.writeByte(this.containerId);
        buffer.m_130130_(this.size);
        buffer.writeInt(this.entityId);
        buffer.writeDouble(this.EP);
    }

    public static void handle(ClientboundNPCScreenOpenPacket message, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() ->
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientAccess.handleClientboundNPCScreenOpenPacket(message, context))
        );
        context.get().setPacketHandled(true);
    }
}

/*
 * Carries the two ints part and parent from server to client, written and read in that order. On
 * the client's main thread, the whole message is passed to ClientAccess.updatePartHurtAnimation.
 */
package com.github.jalrovia.tensura.network.play2client;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class RequestPartHurtAnimation {
    public int part;
    public int parent;

    public RequestPartHurtAnimation(int part, int parent) {
        this.part = part;
        this.parent = parent;
    }

    public RequestPartHurtAnimation(FriendlyByteBuf buf) {
        this.part = buf.readInt();
        this.parent = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf packetBuffer) {
        packetBuffer.writeInt(this.part);
        packetBuffer.writeInt(this.parent);
    }

    /**
     * Unlike the instance handlers elsewhere, this one is static and takes the message as an
     * argument. DistExecutor keeps the call client-only.
     */
    public static void handle(RequestPartHurtAnimation message, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientAccess.updatePartHurtAnimation(message)));
        context.get().setPacketHandled(true);
    }
}

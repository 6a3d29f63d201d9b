/*
 * Sends a button press in an open menu from client to server as a container id and a button id.
 * The server applies it only when the id matches the sender's current menu f_36096_, m_5833_ is
 * false and m_6875_ accepts the player; a failed m_6875_ check is logged at debug level instead.
 */
package com.github.jalrovia.tensura.network.play2server;

import com.github.jalrovia.tensura.Tensura;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class RequestContainerButtonClickPacket {
    private final int containerId;
    private final int buttonId;

    public RequestContainerButtonClickPacket(int pContainerId, int pButtonId) {
        this.containerId = pContainerId;
        this.buttonId = pButtonId;
    }

    /**
     * Reads the container id as a byte and the button id as an int, mirroring write.
     */
    public RequestContainerButtonClickPacket(FriendlyByteBuf pBuffer) {
        this.containerId = pBuffer.readByte();
        this.buttonId = pBuffer.readInt();
    }

    public void write(FriendlyByteBuf pBuffer) {
        pBuffer.writeByte(this.containerId);
        pBuffer.writeInt(this.buttonId);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;
            player.m_9243_();
            if (player.f_36096_.f_38840_ != this.getContainerId()) return;

            if (player.m_5833_()) return;
            if (!player.f_36096_.m_6875_(player)) {
                Tensura.getLogger().debug("Player {} interacted with invalid menu {}", player, player.f_36096_);
            } else {
                // The button id goes to the menu's m_6366_, and m_38946_ runs only when that call
                // returns true.
                if (player.f_36096_.m_6366_(player, this.getButtonId())) {
                    player.f_36096_.m_38946_();
                }
            }
        });
    }

    public int getContainerId() {
        return this.containerId;
    }

    public int getButtonId() {
        return this.buttonId;
    }
}

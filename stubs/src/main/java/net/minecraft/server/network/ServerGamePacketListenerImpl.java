// Stand-in for net.minecraft.server.network.ServerGamePacketListenerImpl: a player's connection; vanilla packets sent to it go nowhere (no client here).
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
    }

    /** send: no client to receive it. */
    public void m_9829_(Packet<?> packet) {}
}

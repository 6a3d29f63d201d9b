/*
 * Sends a player's spirit root from the server to that player's client. The id travels in a
 * SpiritRootSyncPayload and is stored in SpiritRootClientState on arrival.
 */
package com.renritix.spiritroot;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.jetbrains.annotations.Nullable;

public final class SpiritRootNetwork {
    private SpiritRootNetwork() {
    }

    public static void registerPayloadHandlers(RegisterPayloadHandlersEvent event) {
        // Client and server must both register under this same version string.
        PayloadRegistrar registrar = event.registrar("1.0");
        registrar.playToClient(
                SpiritRootSyncPayload.TYPE,
                SpiritRootSyncPayload.STREAM_CODEC,
                SpiritRootNetwork::handleClientSync
        );
    }

    public static void syncToClient(ServerPlayer player, @Nullable SpiritRootType root) {
        // A null root is sent as an empty string, because the codec field is a non-null UTF-8
        // string.
        PacketDistributor.sendToPlayer(player, new SpiritRootSyncPayload(root == null ? "" : root.getId()),
                new CustomPacketPayload[0]);
    }

    private static void handleClientSync(SpiritRootSyncPayload payload, IPayloadContext context) {
        // enqueueWork defers the state change to the client's main thread instead of the network
        // thread.
        context.enqueueWork(() -> SpiritRootClientState.setCurrentRootId(payload.rootId()));
    }
}

// Stand-in for net.neoforged.neoforge.network.PacketDistributor: sends payloads; each is encoded with its registered stream codec, decoded and handed to the handler for the receiving side, in this process.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.LocalConnection;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    private PacketDistributor() {
    }

    /** Handled on the client side, with that player as the context's player, if that player is the local client. */
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        // Payloads for any other player are dropped silently; NeoForge sends them over that
        // player's connection.
        if (player != LocalConnection.serverPlayer()) return;
        deliver(payload, true, player);
        for (CustomPacketPayload p : payloads) deliver(p, true, player);
    }

    /** Handled on the server side, with the local client's server player as sender. */
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        deliver(payload, false, LocalConnection.serverPlayer());
        for (CustomPacketPayload p : payloads) deliver(p, false, LocalConnection.serverPlayer());
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(T payload, boolean toClient, Player player) {
        PayloadRegistrar.Registration<T> r = (PayloadRegistrar.Registration<T>) PayloadRegistrar.find(payload.type().id());
        if (r == null) throw new IllegalArgumentException("Unregistered payload " + payload.type().id());
        PayloadRegistrar.Handler<T> handler = toClient ? r.clientHandler() : r.serverHandler();
        if (handler == null) throw new IllegalStateException("Payload " + payload.type().id() + " is not accepted on the " + (toClient ? "client" : "server"));
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        r.codec().encode(buf, payload);
        T decoded = r.codec().decode(buf);
        handler.handle(decoded, new IPayloadContext() {
            @Override public Player player() { return player; }
            @Override public boolean isClientSide() { return toClient; }
        });
    }
}

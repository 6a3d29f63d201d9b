// Stand-in for the single client connection of this in-process host (Forge has no class of this name): which server player the client is, so packets sent to the server get that player as sender.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public final class LocalConnection {
    /** The host's loader may set this; by default it is the first player of the running server, or null. */
    public static Supplier<ServerPlayer> player = LocalConnection::firstServerPlayer;

    private LocalConnection() {
    }

    public static ServerPlayer serverPlayer() { return player.get(); }

    private static ServerPlayer firstServerPlayer() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) return null;
        List<ServerPlayer> players = server.getPlayerList().getPlayers();
        return players.isEmpty() ? null : players.get(0);
    }
}

// Stand-in for net.minecraft.server.players.PlayerList: the server's connected players, in join order, and its operators.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    /** Told to a sender whose chat message was filtered out for every receiver. */
    public static final Component f_243017_ = Component.translatable("chat.filtered_full");

    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final java.util.Set<UUID> ops = new java.util.HashSet<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    /** Adds the player to the list (no connection here). */
    /** Adds the player, with its connection (the stand-in has no network: what is sent to it goes nowhere). */
    public void placeNewPlayer(ServerPlayer player) {
        if (!players.contains(player)) players.add(player);
        if (player.f_8906_ == null) player.f_8906_ = new net.minecraft.server.network.ServerGamePacketListenerImpl(player);
    }

    /** Makes the profile's player an operator. */
    public void op(com.mojang.authlib.GameProfile profile) {
        ops.add(profile.getId());
    }

    public boolean isOp(com.mojang.authlib.GameProfile profile) {
        return ops.contains(profile.getId());
    }

    public void remove(ServerPlayer player) {
        players.remove(player);
    }

    public List<ServerPlayer> getPlayers() {
        return players;
    }

    public int getPlayerCount() {
        return players.size();
    }

    public ServerPlayer getPlayer(UUID id) {
        for (ServerPlayer p : players) if (id.equals(p.getUUID())) return p;
        return null;
    }
}

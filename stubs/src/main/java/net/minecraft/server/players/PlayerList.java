// Stand-in for net.minecraft.server.players.PlayerList: the server's connected players, in join order, and its operators; respawn puts a new player object in a dead (or End-leaving) player's place.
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
    /** Adds the player, with its connection (the stand-in has no network: what is sent to it goes nowhere), and sends it the data-pack contents (Forge's OnDatapackSyncEvent). */
    public void placeNewPlayer(ServerPlayer player) {
        if (!players.contains(player)) players.add(player);
        if (player.f_8906_ == null) player.f_8906_ = new net.minecraft.server.network.ServerGamePacketListenerImpl(player);
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.OnDatapackSyncEvent(this, player));
    }

    /**
     * respawn: what the host does when a dead player's client asks to respawn (keepEverything false) or a player leaves the
     * End (true). The old player leaves its level and the list; a new player of the same profile and id stands at the old
     * one's respawn point (the respawn level's spawn when none), with its game mode, the "PlayerPersisted" part of its
     * persistent data and, keeping everything, its inventory; both loaders' Clone events are posted, the new player joins the
     * level and the list, then both loaders' PlayerRespawnEvent.
     */
    public ServerPlayer respawn(ServerPlayer old, boolean keepEverything) {
        players.remove(old);
        old.level().removeEntity(old);
        old.remove(net.minecraft.world.entity.Entity.RemovalReason.DISCARDED);
        net.minecraft.server.level.ServerLevel level = server.getLevel(old.m_8963_());
        if (level == null) level = server.overworld();
        ServerPlayer player = new ServerPlayer(server, level, old.getGameProfile());
        player.setId(old.getId());
        // The stored respawn point is used unchecked here; vanilla first checks that the bed or
        // anchor is still there.
        net.minecraft.core.BlockPos pos = old.m_8961_() != null ? old.m_8961_() : level.getSharedSpawnPos();
        player.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, old.m_8962_(), 0.0F);
        player.m_9158_(old.m_8963_(), old.m_8961_(), old.m_8962_(), old.m_8964_(), false);
        player.m_143403_(old.f_8941_.m_9290_());
        if (old.getPersistentData().contains("PlayerPersisted")) player.getPersistentData().put("PlayerPersisted", old.getPersistentData().getCompound("PlayerPersisted").copy());
        // Only inventory slots are copied, and only when keepEverything is set. Vanilla's
        // restoreFrom also carries over health, food and experience, and keeps the inventory on
        // death under the keepInventory rule.
        if (keepEverything) {
            for (int i = 0; i < old.m_150109_().m_6643_(); i++) player.m_150109_().m_6836_(i, old.m_150109_().m_8020_(i));
        }
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.Clone(player, old, !keepEverything));
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerEvent.Clone(player, old, !keepEverything));
        level.addFreshEntity(player);
        placeNewPlayer(player);
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.PlayerRespawnEvent(player, keepEverything));
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerEvent.PlayerRespawnEvent(player, keepEverything));
        return player;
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

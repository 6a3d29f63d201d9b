// Stand-in for net.minecraft.server.level.ServerPlayer: the server's player: its server (server and f_8924_, one object), level, game mode (gameMode and f_8941_, one object), connection (set when the player list places it), stats, respawn point, container counter, closing a menu; teleportTo moves it between levels. Chat to it is printed to the console.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import java.util.OptionalInt;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.OutgoingPlayerChatMessage;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.ServerStatsCounter;
import net.minecraft.stats.Stat;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    /** server */
    public final MinecraftServer f_8924_;
    public final MinecraftServer server;
    /** gameMode */
    public final ServerPlayerGameMode f_8941_;
    public final ServerPlayerGameMode gameMode;
    /** connection: set when the player list places the player. */
    @Nullable
    public ServerGamePacketListenerImpl f_8906_;
    /** containerCounter */
    public int f_8940_;
    private final ServerStatsCounter stats = new ServerStatsCounter();
    private final net.minecraft.server.PlayerAdvancements advancements = new net.minecraft.server.PlayerAdvancements();
    @Nullable
    private ResourceKey<Level> respawnDimension;
    @Nullable
    private BlockPos respawnPosition;
    private float respawnAngle;
    private boolean respawnForced;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, BlockPos.f_121853_, 0.0F, profile);
        this.f_8924_ = server;
        this.server = server;
        this.f_8941_ = new ServerPlayerGameMode(this);
        this.gameMode = this.f_8941_;
    }

    /** hasPermissions: operators hold level 4 (the server's operator level), other players 0. */
    public boolean m_20310_(int level) { return (server.getPlayerList().isOp(getGameProfile()) ? 4 : 0) >= level; }

    public ServerLevel serverLevel() { return (ServerLevel) this.level(); }

    /** getServer */
    public MinecraftServer getServer() { return f_8924_; }

    /** setGameMode: changes the game mode and the abilities that go with it; false when it is already that mode. */
    public boolean m_143403_(GameType gameType) {
        if (!f_8941_.m_143473_(gameType)) {
            return false;
        }
        this.m_6885_();
        return true;
    }

    public boolean setGameMode(GameType gameType) { return m_143403_(gameType); }

    /** Called by the game mode when it changes: sets the creative/spectator flags and abilities. */
    void onGameModeChanged(boolean creative, boolean spectator) {
        this.applyGameMode(creative, spectator);
    }

    /** getStats */
    public ServerStatsCounter m_8951_() { return stats; }

    /** getAdvancements */
    public net.minecraft.server.PlayerAdvancements m_8960_() { return advancements; }

    /** awardStat: one more. */
    @Override
    public void m_36246_(Stat<?> stat) { stats.increment(this, stat, 1); }

    /** getRespawnPosition */
    @Nullable
    public BlockPos m_8961_() { return respawnPosition; }

    /** getRespawnAngle */
    public float m_8962_() { return respawnAngle; }

    /** getRespawnDimension: the overworld unless set. */
    public ResourceKey<Level> m_8963_() {
        return respawnDimension == null ? Level.f_46428_ : respawnDimension;
    }

    /** isRespawnForced */
    public boolean m_8964_() { return respawnForced; }

    /** setRespawnPosition: a null position clears it. */
    public void m_9158_(ResourceKey<Level> dimension, @Nullable BlockPos pos, float angle, boolean forced, boolean sendMessage) {
        if (pos == null) {
            this.respawnPosition = null;
            this.respawnDimension = Level.f_46428_;
            this.respawnAngle = 0.0F;
            this.respawnForced = false;
        } else {
            this.respawnPosition = pos;
            this.respawnDimension = dimension;
            this.respawnAngle = angle;
            this.respawnForced = forced;
        }
    }

    /** teleportTo(level, ...): moves the player into the level at the place given. */
    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        this.stopRiding();
        if (level != this.level()) {
            if (this.level() != null) {
                this.level().removeEntity(this);
            }
            this.setLevel(level);
            level.addFreshEntity(this);
        }
        this.moveTo(x, y, z, yRot, xRot);
    }

    public void teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) { m_8999_(level, x, y, z, yRot, xRot); }

    /** nextContainerCounter */
    public void m_9217_() { this.f_8940_ = this.f_8940_ % 100 + 1; }

    /** initMenu: the menu becomes the open one. */
    public void m_143399_(AbstractContainerMenu menu) { this.setOpenMenu(menu); }

    /**
     * closeContainer: the open menu is removed (it puts back what it holds), then the inventory menu is the open one; the
     * close packet: a client playing this player closes its screen and its menu.
     */
    @Override
    public void m_6915_() {
        this.f_36096_.m_6877_(this);
        super.m_6915_();
        net.minecraft.client.Minecraft client = net.minecraft.client.Minecraft.getInstance();
        if (client.player == null || client.player.getId() != this.getId()) return;
        client.player.m_6915_();
        client.m_91152_(null);
    }

    /** openMenu: the open menu, unless it is the inventory's, is closed; the provider's menu becomes the open one, under the next container id. */
    @Override
    public OptionalInt m_5893_(@Nullable MenuProvider provider) {
        return openMenu(provider, null);
    }

    /** openMenu with the open data NetworkHooks.openScreen wrote, which the client's menu is built from. */
    public OptionalInt openMenu(@Nullable MenuProvider provider, @Nullable FriendlyByteBuf extraData) {
        if (provider == null) {
            return OptionalInt.empty();
        }
        if (this.f_36096_ != this.inventoryMenu) this.m_6915_();
        this.m_9217_();
        AbstractContainerMenu menu = provider.createMenu(this.f_8940_, this.m_150109_(), this);
        if (menu == null) {
            return OptionalInt.empty();
        }
        this.setOpenMenu(menu);
        // The open-screen packet: a client playing this player shows the menu's screen.
        net.minecraft.client.Minecraft client = net.minecraft.client.Minecraft.getInstance();
        if (client.player != null && client.player.getId() == this.getId()) net.minecraft.client.gui.screens.MenuScreens.create(menu.getType(), client, this.f_8940_, provider.getDisplayName(), extraData);
        return OptionalInt.of(this.f_8940_);
    }

    /** onUpdateAbilities; the abilities packet: a client playing this player gets the flags and the flying speed. */
    @Override
    public void m_6885_() {
        super.m_6885_();
        net.minecraft.client.Minecraft client = net.minecraft.client.Minecraft.getInstance();
        if (client.player == null || client.player.getId() != this.getId()) return;
        net.minecraft.world.entity.player.Abilities from = this.getAbilities(), to = client.player.getAbilities();
        to.invulnerable = from.invulnerable;
        to.flying = from.flying;
        to.mayfly = from.mayfly;
        to.instabuild = from.instabuild;
        to.setFlyingSpeed(from.getFlyingSpeed());
        client.player.onUpdateAbilities();
    }

    /** resetLastActionTime */
    public void m_9243_() {}

    /** sendChatMessage: printed to the console. */
    public void m_243093_(OutgoingPlayerChatMessage message, boolean filtered, ChatType.Bound bound) {
        String from = bound == null || bound.name() == null ? "" : "<" + bound.name().getString() + "> ";
        System.out.println(from + message.content().getString());
    }

    /** playNotifySound: no sound here. */
    @Override
    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {}
}

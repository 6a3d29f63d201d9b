// Stand-in for net.minecraft.commands.CommandSourceStack: who runs a command (server, level, position, entity, permission level); feedback is printed to the console.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.OutgoingPlayerChatMessage;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack implements SharedSuggestionProvider {
    public static final SimpleCommandExceptionType ERROR_NOT_PLAYER = new SimpleCommandExceptionType(Component.translatable("permissions.requires.player"));
    public static final SimpleCommandExceptionType ERROR_NOT_ENTITY = new SimpleCommandExceptionType(Component.translatable("permissions.requires.entity"));

    private final MinecraftServer server;
    private final ServerLevel level;
    private final Vec3 position;
    private final Entity entity;
    private final int permissionLevel;
    private final String textName;
    private final Component displayName;
    private final boolean silent;

    /**
     * Takes no output receiver and no rotation, unlike Minecraft's constructor, which begins with
     * the CommandSource that feedback is sent to.
     */
    public CommandSourceStack(MinecraftServer server, ServerLevel level, Vec3 position, Entity entity, int permissionLevel, String textName, Component displayName, boolean silent) {
        this.server = server;
        this.level = level;
        this.position = position;
        this.entity = entity;
        this.permissionLevel = permissionLevel;
        this.textName = textName;
        this.displayName = displayName;
        this.silent = silent;
    }

    public CommandSourceStack(MinecraftServer server, ServerLevel level, Vec3 position, Entity entity, int permissionLevel, String textName, Component displayName) {
        this(server, level, position, entity, permissionLevel, textName, displayName, false);
    }

    /**
     * Always builds a new source, even for an unchanged level; Minecraft returns the same source
     * then.
     */
    public CommandSourceStack withPermission(int level) {
        return new CommandSourceStack(server, this.level, position, entity, level, textName, displayName, silent);
    }

    public CommandSourceStack withSuppressedOutput() {
        return new CommandSourceStack(server, level, position, entity, permissionLevel, textName, displayName, true);
    }

    public MinecraftServer getServer() { return server; }
    public ServerLevel getLevel() { return level; }
    public Vec3 getPosition() { return position; }
    public Entity getEntity() { return entity; }
    public String getTextName() { return textName; }
    public Component getDisplayName() { return displayName; }
    public int getPermissionLevel() { return permissionLevel; }
    public boolean hasPermission(int level) { return permissionLevel >= level; }
    public boolean isPlayer() { return entity instanceof ServerPlayer; }

    public Entity getEntityOrException() throws CommandSyntaxException {
        if (entity == null) throw ERROR_NOT_ENTITY.create();
        return entity;
    }

    /** The player running the command, or null for the console and other non-player sources. */
    public ServerPlayer getPlayer() { return entity instanceof ServerPlayer p ? p : null; }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer p) return p;
        throw ERROR_NOT_PLAYER.create();
    }

    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        // Prints to standard output, whereas Minecraft sends it to the source's receiver and, when
        // allowLogging is set, also to operators.
        if (!silent) System.out.println(message.get().getString());
    }

    public void sendSuccess(Component message, boolean allowLogging) { sendSuccess(() -> message, allowLogging); }

    public void sendFailure(Component message) {
        // Prints plain text; Minecraft styles a failure message red.
        if (!silent) System.out.println(message.getString());
    }

    public void sendSystemMessage(Component message) {
        if (!silent) System.out.println(message.getString());
    }

    /** Whether chat sent to that player should be filtered: never, here. */
    public boolean shouldFilterMessageTo(ServerPlayer receiver) { return false; }

    /** Echo of a chat message the source sent, addressed by the bound chat type. */
    public void sendChatMessage(OutgoingPlayerChatMessage message, boolean filtered, ChatType.Bound boundType) {
        if (!silent) System.out.println(boundType.decorate(message.content()).getString());
    }

    @Override public Collection<String> getOnlinePlayerNames() {
        List<String> names = new ArrayList<>();
        if (server != null) for (ServerPlayer p : server.getPlayerList().getPlayers()) names.add(p.getScoreboardName());
        return names;
    }

    // ---- obfuscated names (002) ----
    public MinecraftServer m_81377_() { return getServer(); }
    public ServerLevel m_81372_() { return getLevel(); }
    public Vec3 m_81371_() { return getPosition(); }
    public Entity m_81373_() { return getEntity(); }
    public ServerPlayer m_230896_() { return getPlayer(); }
    public ServerPlayer m_81375_() throws CommandSyntaxException { return getPlayerOrException(); }
    public boolean m_6761_(int level) { return hasPermission(level); }
    public void m_81354_(Component message, boolean allowLogging) { sendSuccess(message, allowLogging); }
    public void m_81352_(Component message) { sendFailure(message); }
    public void m_243053_(Component message) { sendSystemMessage(message); }
    public boolean m_243061_(ServerPlayer receiver) { return shouldFilterMessageTo(receiver); }
    public void m_243079_(OutgoingPlayerChatMessage message, boolean filtered, ChatType.Bound boundType) { sendChatMessage(message, filtered, boundType); }
}

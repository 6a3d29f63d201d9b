// Stand-in for net.neoforged.neoforge.server.ServerLifecycleHooks: holds the running server (set by the host when it starts, cleared when it stops).
package net.neoforged.neoforge.server;

import net.minecraft.server.MinecraftServer;
import org.jetbrains.annotations.Nullable;

public final class ServerLifecycleHooks {
    @Nullable
    private static volatile MinecraftServer currentServer;

    private ServerLifecycleHooks() {
    }

    /** The running server, or null when none runs (e.g. on a client between worlds). */
    @Nullable
    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }

    /** Called by the host as a server starts. */
    public static void handleServerAboutToStart(MinecraftServer server) {
        currentServer = server;
    }

    /** Called by the host once a server has stopped. */
    public static void handleServerStopped(MinecraftServer server) {
        if (currentServer == server) {
            currentServer = null;
        }
    }
}

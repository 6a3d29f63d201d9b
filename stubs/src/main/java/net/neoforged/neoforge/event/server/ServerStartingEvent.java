// Stand-in for net.neoforged.neoforge.event.server.ServerStartingEvent: posted while the server starts, before worlds tick.
package net.neoforged.neoforge.event.server;

import net.minecraft.server.MinecraftServer;

public class ServerStartingEvent extends ServerLifecycleEvent {
    public ServerStartingEvent(MinecraftServer server) {
        super(server);
    }
}

// Stand-in for net.minecraft.server.ServerScoreboard: the server's Scoreboard (teams kept by Scoreboard; nothing is sent to clients).
package net.minecraft.server;

import net.minecraft.world.scores.Scoreboard;

public class ServerScoreboard extends Scoreboard {
    private final MinecraftServer server;

    public ServerScoreboard(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }
}

// Stand-in for net.minecraft.server.MinecraftServer: the host class this program names (not the real one).
package net.minecraft.server;

public class MinecraftServer {
}

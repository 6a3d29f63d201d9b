// Stand-in for net.minecraft.server.level.ServerPlayer: the host class this program names (not the real one).
package net.minecraft.server.level;

public class ServerPlayer {
}

// Stand-in for net.minecraft.server.level.ServerLevel: the host class this program names (not the real one).
package net.minecraft.server.level;

public class ServerLevel {
}

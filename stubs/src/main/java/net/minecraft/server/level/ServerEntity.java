// Stand-in for net.minecraft.server.level.ServerEntity: the host class this program names (not the real one).
package net.minecraft.server.level;

public class ServerEntity {
}

// Stand-in for net.minecraft.server.players.PlayerList: the host class this program names (not the real one).
package net.minecraft.server.players;

public class PlayerList {
}

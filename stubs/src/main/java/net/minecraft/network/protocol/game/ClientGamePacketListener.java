// Stand-in for net.minecraft.network.protocol.game.ClientGamePacketListener: the client's receiver of game packets (a type marker here).
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}

// Stand-in for net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket: the host class this program names (not the real one).
package net.minecraft.network.protocol.game;

public class ClientboundBlockEntityDataPacket {
}

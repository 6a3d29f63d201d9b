// Stand-in for net.minecraft.network.protocol.Packet: the host class this program names (not the real one).
package net.minecraft.network.protocol;

public class Packet<T> {
}

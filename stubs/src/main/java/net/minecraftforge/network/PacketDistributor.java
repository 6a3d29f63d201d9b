// Stand-in for net.minecraftforge.network.PacketDistributor: the host class this program names (not the real one).
package net.minecraftforge.network;

public class PacketDistributor {
}

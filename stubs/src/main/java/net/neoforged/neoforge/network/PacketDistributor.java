// Stand-in for net.neoforged.neoforge.network.PacketDistributor: the host class this program names (not the real one).
package net.neoforged.neoforge.network;

public class PacketDistributor {
}

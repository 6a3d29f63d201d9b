// Stand-in for net.minecraftforge.network.NetworkEvent: the host class this program names (not the real one).
package net.minecraftforge.network;

public class NetworkEvent {
}

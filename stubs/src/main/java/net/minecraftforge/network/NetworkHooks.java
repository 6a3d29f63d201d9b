// Stand-in for net.minecraftforge.network.NetworkHooks: the host class this program names (not the real one).
package net.minecraftforge.network;

public class NetworkHooks {
}

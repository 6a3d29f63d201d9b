// Stand-in for net.minecraftforge.network.NetworkDirection: which way a packet travels.
package net.minecraftforge.network;

/**
 * Play directions only; Forge also has login ones.
 */
public enum NetworkDirection {
    PLAY_TO_SERVER,
    PLAY_TO_CLIENT
}

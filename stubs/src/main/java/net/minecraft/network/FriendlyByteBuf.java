// Stand-in for net.minecraft.network.FriendlyByteBuf: the host class this program names (not the real one).
package net.minecraft.network;

public class FriendlyByteBuf {
}

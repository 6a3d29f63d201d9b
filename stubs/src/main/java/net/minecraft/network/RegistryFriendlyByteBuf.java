// Stand-in for net.minecraft.network.RegistryFriendlyByteBuf: the host class this program names (not the real one).
package net.minecraft.network;

public class RegistryFriendlyByteBuf {
}

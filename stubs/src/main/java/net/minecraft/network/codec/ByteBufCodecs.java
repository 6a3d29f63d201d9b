// Stand-in for net.minecraft.network.codec.ByteBufCodecs: the host class this program names (not the real one).
package net.minecraft.network.codec;

public class ByteBufCodecs {
}

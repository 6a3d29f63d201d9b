// Stand-in for net.minecraft.network.protocol.common.custom.CustomPacketPayload: the host class this program names (not the real one).
package net.minecraft.network.protocol.common.custom;

public interface CustomPacketPayload {
}

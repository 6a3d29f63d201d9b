// Stand-in for net.minecraft.network.protocol.Packet: a vanilla packet; here only a value object (vanilla packets are not sent anywhere).
package net.minecraft.network.protocol;

public interface Packet<T> {
}
